/*
 * Arrow base that turns both hit hooks into one spherical sweep of cells around the arrow's
 * position. Subclasses give the radius and decide what happens to each cell; preEffect and
 * postEffect are optional empty hooks called once before and once after the sweep.
 */
package com.github.pelbera.atb.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class TitanArrowWithSphereEffectEntity extends TitanArrowEntity {
    protected abstract void realizeEffect(int x, int y, int z, int ax, int ay, int az);
    protected abstract int getSphereRadius();

    public TitanArrowWithSphereEffectEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public TitanArrowWithSphereEffectEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public TitanArrowWithSphereEffectEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity entity, World world) {
        super(type, entity, world);
    }

    @Override
    protected void onHitEntity(LivingEntity entity) {
        realizeSphereEffect();
    }

    @Override
    protected void onHitGround() {
        realizeSphereEffect();
    }

    protected void preEffect(int x, int y, int z) {}
    protected void postEffect(int x, int y, int z) {}

    /**
     * The centre is the floored position, so -0.5 maps to block -1, not 0. The loops test every
     * cell of the (2r+1)^3 cube and keep those within Euclidean distance radius. For radius 3, 343
     * cells are tested and 123 pass: (3,0,0) and (2,2,1) lie exactly at distance 3 and pass, while
     * (2,2,2), at about 3.46, does not.
     */
    protected void realizeSphereEffect() {
        final Vec3d pos = this.func_174791_d();
        final int x = (int)Math.floor(pos.field_72450_a);
        final int y = (int)Math.floor(pos.field_72448_b);
        final int z = (int)Math.floor(pos.field_72449_c);
        preEffect(x, y, z);
        int radius = getSphereRadius();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    if (Math.sqrt(dx * dx + dy * dy + dz * dz) <= radius) {
                        realizeEffect(x, y, z, x + dx, y + dy, z + dz);
                    }
                }
            }
        }
        postEffect(x, y, z);
    }
}
