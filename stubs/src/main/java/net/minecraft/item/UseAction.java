// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

public enum UseAction {
    NONE, BOW
}
