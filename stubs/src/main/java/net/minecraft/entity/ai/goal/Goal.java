// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean func_75250_a(); // shouldExecute

    public boolean func_75253_b() { // shouldContinueExecuting
        return func_75250_a();
    }

    public void func_75249_e() { // startExecuting
    }

    public void func_75251_c() { // resetTask
    }

    public void func_75246_d() { // tick
    }

    public void func_220684_a(EnumSet<Goal.Flag> flagSet) { // setMutexFlags
        flags.clear();
        flags.addAll(flagSet);
    }

    public EnumSet<Goal.Flag> func_220685_i() { // getMutexFlags
        return flags;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
