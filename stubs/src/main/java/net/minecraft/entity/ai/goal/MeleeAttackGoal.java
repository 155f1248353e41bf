// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

/** The creature runs to its attack target and hits it when in reach, once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b; // attacker
    private final double speedTowardsTarget;
    protected int field_75439_d; // attackTick

    public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speed;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75251_c() { // resetTask
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() { // tick
        LivingEntity target = field_75441_b.func_70638_az();
        field_75441_b.func_70661_as().func_75497_a(target, speedTowardsTarget);
        field_75439_d = Math.max(field_75439_d - 1, 0);
        double reach = field_75441_b.func_200600_R().getWidth() * 2.0f * field_75441_b.func_200600_R().getWidth() * 2.0f + target.func_200600_R().getWidth();
        if (field_75441_b.func_70068_e(target) <= reach && field_75439_d <= 0) {
            field_75439_d = 20;
            field_75441_b.func_70652_k(target);
        }
    }
}
