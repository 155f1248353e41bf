// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i vec;

    Direction(int x, int y, int z) {
        this.vec = new Vec3i(x, y, z);
    }

    public Vec3i func_176730_m() { // getDirectionVec
        return vec;
    }

    public Direction func_176734_d() { // getOpposite
        return values()[ordinal() ^ 1];
    }

    /** The horizontal direction for a yaw in degrees (0 = south, 90 = west). */
    public static Direction func_176733_a(double yaw) { // fromAngle
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public Direction func_176746_e() { // rotateY (clockwise seen from above)
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: return this;
        }
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
