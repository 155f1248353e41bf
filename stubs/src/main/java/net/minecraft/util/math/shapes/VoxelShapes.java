// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.math.shapes;

public final class VoxelShapes {
    public static VoxelShape func_197880_a() { // empty
        return VoxelShape.EMPTY;
    }
}
