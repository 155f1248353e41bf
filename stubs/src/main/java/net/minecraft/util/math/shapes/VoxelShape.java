// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

/** A block's shape: one box inside the unit cube, or nothing. */
public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null);
    public static final VoxelShape FULL_CUBE = new VoxelShape(new AxisAlignedBB(0, 0, 0, 1, 1, 1));

    private final AxisAlignedBB box;

    public VoxelShape(AxisAlignedBB box) {
        this.box = box;
    }

    public boolean func_197766_b() { // isEmpty
        return box == null;
    }

    public double func_197758_c(int axis) { // getEnd (0 = x, 1 = y, 2 = z)
        // An empty shape gives 0 here, unlike Minecraft, which gives negative infinity.
        return box == null ? 0 : axis == 0 ? box.field_72336_d : axis == 1 ? box.field_72337_e : box.field_72334_f;
    }
}
