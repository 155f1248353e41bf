// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75098_d; // isCreativeMode
}
