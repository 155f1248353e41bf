/*
 * A movement goal for the happy cow. It runs while the cow's attack target is alive, paths toward
 * the target every tick, and clears the path when it stops. The explosion check runs inside the
 * same tick.
 */
package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.HappyCowEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.Explosion;

/** The happy cow walks to its target and, once within 2 blocks, blows up with some chance each tick */
public class CowSeekAndDestroy extends Goal {
    private final HappyCowEntity cow;
    private final double speed;
    private final double chance;

    public CowSeekAndDestroy(HappyCowEntity cow, double speed, double chance) {
        this.cow = cow;
        this.speed = speed;
        this.chance = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = cow.func_70638_az(); // getAttackTarget
        return target != null && target.func_70089_S(); // isAlive
    }

    @Override
    public void func_75246_d() { // tick
        LivingEntity target = cow.func_70638_az(); // getAttackTarget
        cow.func_70661_as().func_75497_a(target, speed); // getNavigator().tryMoveToEntityLiving
        // The squared distance is compared with 2² = 4. The chance is rolled once per tick while
        // the cow is in range. Example: a chance of 0.05 gives about a 64% chance of exploding
        // within 20 ticks (1 − 0.95^20).
        if (cow.func_70068_e(target) <= 2.0 * 2.0 && Math.random() < chance) { // getDistanceSq
            cow.field_70170_p.func_217385_a(cow, cow.func_226277_ct_(), cow.func_226278_cu_(), cow.func_226281_cx_(), 2.0f, Explosion.Mode.BREAK);
            cow.func_70106_y(); // remove
        }
    }

    @Override
    public void func_75251_c() { // resetTask
        cow.func_70661_as().func_75499_g(); // getNavigator().clearPath
    }
}
