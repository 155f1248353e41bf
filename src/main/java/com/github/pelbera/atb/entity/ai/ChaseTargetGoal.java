/*
 * A movement goal that runs while the mob's attack target is set and alive.
 */
package com.github.pelbera.atb.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/** While the mob has a target, it moves toward it */
public class ChaseTargetGoal extends Goal {
    private final CreatureEntity mob;
    private final double speed;

    public ChaseTargetGoal(CreatureEntity mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = mob.func_70638_az(); // getAttackTarget
        return target != null && target.func_70089_S(); // isAlive
    }

    @Override
    public void func_75246_d() { // tick
        // A path is requested again every tick, so the mob follows a target that moves.
        mob.func_70661_as().func_75497_a(mob.func_70638_az(), speed); // getNavigator().tryMoveToEntityLiving
    }

    @Override
    public void func_75251_c() { // resetTask
        // Clearing the path when the goal stops keeps the mob from walking on toward a target it
        // no longer has.
        mob.func_70661_as().func_75499_g(); // getNavigator().clearPath
    }
}
