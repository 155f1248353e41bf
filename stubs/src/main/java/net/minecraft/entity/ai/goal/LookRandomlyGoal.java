// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

/** Now and then the mob turns its head to a random side for a while. */
public class LookRandomlyGoal extends Goal {
    private final MobEntity idleEntity;
    private float lookYaw;
    private int idleTime;

    public LookRandomlyGoal(MobEntity entity) {
        this.idleEntity = entity;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        return idleEntity.field_70170_p.field_73012_v.nextFloat() < 0.02f;
    }

    @Override
    public boolean func_75253_b() { // shouldContinueExecuting
        return idleTime >= 0;
    }

    @Override
    public void func_75249_e() { // startExecuting
        lookYaw = idleEntity.field_70170_p.field_73012_v.nextFloat() * 360.0f;
        idleTime = 20 + idleEntity.field_70170_p.field_73012_v.nextInt(20);
    }

    @Override
    public void func_75246_d() { // tick
        idleTime--;
        idleEntity.field_70759_as = lookYaw;
    }
}
