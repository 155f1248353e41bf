package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.StinkyPigEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/** The stinky pig runs in a circle of the given radius around its target */
public class RunAroundTargetGoal extends Goal {
    private final StinkyPigEntity pig;
    private final double speed;
    private final double radius;

    public RunAroundTargetGoal(StinkyPigEntity pig, double speed, double radius) {
        this.pig = pig;
        this.speed = speed;
        this.radius = radius;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = pig.func_70638_az(); // getAttackTarget
        return target != null && target.func_70089_S(); // isAlive
    }

    @Override
    public void func_75246_d() { // tick
        LivingEntity target = pig.func_70638_az(); // getAttackTarget
        double tx = target.func_226277_ct_(), tz = target.func_226281_cx_();
        // a point on the circle a little ahead of the pig's angle around the target
        double angle = Math.atan2(pig.func_226281_cx_() - tz, pig.func_226277_ct_() - tx) + 0.5;
        pig.func_70605_aq().func_75642_a(tx + radius * Math.cos(angle), target.func_226278_cu_(), tz + radius * Math.sin(angle), speed); // getMoveHelper().setMoveTo
    }
}
