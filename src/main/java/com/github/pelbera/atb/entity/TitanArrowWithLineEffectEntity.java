package com.github.pelbera.atb.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class TitanArrowWithLineEffectEntity extends TitanArrowEntity {
    // Changes the ground's column at x, z, whose surface block is at y
    protected abstract void realizeEffect(int x, int y, int z);

    public TitanArrowWithLineEffectEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public TitanArrowWithLineEffectEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public TitanArrowWithLineEffectEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity entity, World world) {
        super(type, entity, world);
    }

    @Override
    protected void onHitEntity(LivingEntity entity) {
        realizeLineEffect();
    }

    @Override
    protected void onHitGround() {
        realizeLineEffect();
    }

    // For 15 blocks from where the arrow struck, along its horizontal heading
    protected void realizeLineEffect() {
        final World world = this.field_70170_p;
        final Vec3d pos = this.func_174791_d();
        final Vec3d heading = new Vec3d(this.func_213322_ci().field_72450_a, 0, this.func_213322_ci().field_72449_c).func_72432_b();
        for (int i = 0; i < 15; i++) {
            final int x = (int) Math.floor(pos.field_72450_a + heading.field_72450_a * i);
            final int z = (int) Math.floor(pos.field_72449_c + heading.field_72449_c * i);
            // the surface: the first block that blocks movement, from a little above the arrow down
            int y = (int) Math.floor(pos.field_72448_b) + 3;
            while (y > 0 && !world.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c()) {
                y--;
            }
            realizeEffect(x, y, z);
        }
    }
}
