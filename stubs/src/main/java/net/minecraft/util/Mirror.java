// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation func_185800_a(Direction facing) { // toRotation
        boolean alongZ = facing.func_176730_m().func_177952_p() != 0;
        return (this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && !alongZ && facing.func_176730_m().func_177956_o() == 0)
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
