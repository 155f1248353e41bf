// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185849_b = new SoundType(); // GROUND
    public static final SoundType field_185855_h = new SoundType(); // SAND
}
