// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction func_185831_a(Direction facing) { // rotate
        for (int i = 0; i < ordinal() && facing.func_176730_m().func_177956_o() == 0; i++) {
            facing = facing.func_176746_e();
        }
        return this == COUNTERCLOCKWISE_90 ? func_185831_a(facing).func_176734_d() : facing;
    }
}
