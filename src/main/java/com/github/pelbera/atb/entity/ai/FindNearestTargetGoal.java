/*
 * A targeting goal. Each shouldExecute scans a box around the mob and stores the nearest valid
 * living entity in nearest. tick sets that entity as the attack target, and resetTask clears the
 * target. shouldContinueExecuting is not overridden, so the scan repeats while the goal runs and
 * the target follows whichever candidate is nearest. The goal holds the TARGET flag, so it runs
 * alongside goals that hold MOVE.
 */
package com.github.pelbera.atb.entity.ai;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;

/** The nearest living entity in a box around the mob, other than the mob and mobs of its kind, becomes its target */
public class FindNearestTargetGoal extends Goal {
    private final MobEntity mob;
    /**
     * These are the box's extents on each side of the mob's position and may differ from each
     * other. Example: dyMinus 2 and dyPlus 4 give a box from y−2 to y+4.
     */
    private final double dxMinus, dyMinus, dzMinus, dxPlus, dyPlus, dzPlus;
    private LivingEntity nearest;

    public FindNearestTargetGoal(MobEntity mob, double dxMinus, double dyMinus, double dzMinus, double dxPlus, double dyPlus, double dzPlus) {
        this.mob = mob;
        this.dxMinus = dxMinus;
        this.dyMinus = dyMinus;
        this.dzMinus = dzMinus;
        this.dxPlus = dxPlus;
        this.dyPlus = dyPlus;
        this.dzPlus = dzPlus;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        double x = mob.func_226277_ct_(), y = mob.func_226278_cu_(), z = mob.func_226281_cx_();
        AxisAlignedBB box = new AxisAlignedBB(x - dxMinus, y - dyMinus, z - dzMinus, x + dxPlus, y + dyPlus, z + dzPlus);
        // Reset first, so an empty box yields false instead of a stale entity from an earlier
        // scan.
        nearest = null;
        for (LivingEntity entity : mob.field_70170_p.<LivingEntity>func_217357_a(LivingEntity.class, box)) {
            // This tests exact class equality, so an entity whose class is a subclass or
            // superclass of the mob's class is still a valid target.
            if (entity != mob && entity.getClass() != mob.getClass() && entity.func_70089_S() // isAlive
                    && (nearest == null || mob.func_70068_e(entity) < mob.func_70068_e(nearest))) { // getDistanceSq
                nearest = entity;
            }
        }
        return nearest != null;
    }

    @Override
    public void func_75246_d() { // tick
        mob.func_70624_b(nearest); // setAttackTarget
    }

    @Override
    public void func_75251_c() { // resetTask
        mob.func_70624_b(null); // setAttackTarget
    }
}
