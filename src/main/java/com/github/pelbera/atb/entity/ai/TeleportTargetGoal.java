/*
 * A one-shot movement goal for the psionic chicken. shouldExecute checks for a live target, a
 * 40-tick cooldown and the target's distance. startExecuting tries a single teleport, and
 * shouldContinueExecuting returns false, so the goal ends right after that attempt. The cooldown
 * is kept in lastTeleport and measured against the chicken's ticksExisted.
 */
package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.PsionicChickenEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

/** When its target is more than 3 blocks away but within reach, the chicken teleports next to it, once every 40 ticks at most */
public class TeleportTargetGoal extends Goal {
    private final PsionicChickenEntity chicken;
    private final double maxDistance;
    /**
     * Starting at −40 allows a teleport from tick 0, because 0 − (−40) = 40 is not below 40.
     */
    private int lastTeleport = -40;

    public TeleportTargetGoal(PsionicChickenEntity chicken, double maxDistance) {
        this.chicken = chicken;
        this.maxDistance = maxDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = chicken.func_70638_az(); // getAttackTarget
        if (target == null || !target.func_70089_S() || chicken.field_70173_aa - lastTeleport < 40) { // isAlive, ticksExisted
            return false;
        }
        double distanceSq = chicken.func_70068_e(target); // getDistanceSq
        // Comparing squares avoids a square root. Example: maxDistance 16 accepts squared
        // distances above 9 and up to 256.
        return distanceSq > 3.0 * 3.0 && distanceSq <= maxDistance * maxDistance;
    }

    @Override
    public boolean func_75253_b() { // shouldContinueExecuting
        return false;
    }

    @Override
    public void func_75249_e() { // startExecuting
        // BlockPos floors the target's position to the block the target is in.
        BlockPos targetPos = new BlockPos(chicken.func_70638_az().func_174791_d().field_72450_a, chicken.func_70638_az().func_174791_d().field_72448_b, chicken.func_70638_az().func_174791_d().field_72449_c);
        // The four sides are tried in the order +x, −x, +z, −z. The first side whose block and the
        // block above it are both air is used. If no side qualifies, nothing happens.
        int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] side : sides) {
            BlockPos bp = new BlockPos(targetPos.func_177958_n() + side[0], targetPos.func_177956_o(), targetPos.func_177952_p() + side[1]);
            if (chicken.field_70170_p.func_175623_d(bp) && chicken.field_70170_p.func_175623_d(bp.func_177984_a())) {
                // The chicken is centred on the chosen block. lastTeleport changes only on
                // success, so a failed attempt does not start the cooldown.
                chicken.func_70634_a(bp.func_177958_n() + 0.5, bp.func_177956_o(), bp.func_177952_p() + 0.5); // setPositionAndUpdate
                lastTeleport = chicken.field_70173_aa;
                return;
            }
        }
    }
}
