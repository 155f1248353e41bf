/*
 * Hands a BouncyEffect, anchored at the arrow's position, to the EffectManager singleton when the
 * arrow strikes an entity or the ground. Both hit hooks behave identically.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.effects.BouncyEffect;
import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class BouncyTitanArrowEntity extends TitanArrowEntity {

    /**
     * The packet is unused; BOUNCY_TITAN_ARROW supplies the type.
     */
    public BouncyTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.BOUNCY_TITAN_ARROW.get(), world);
    }

    public BouncyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public BouncyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public BouncyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }


    @Override
    protected Item getEntityItem() {
        return ModItems.BOUNCY_TITAN_ARROW.get();
    }

    @Override
    protected void onHitEntity(LivingEntity entity ) {
        // The cast requires the arrow's world to be a ServerWorld, or it throws
        // ClassCastException. The struck entity is ignored, and the effect is keyed to the arrow's
        // position.
        EffectManager.get().addEffect(new BouncyEffect((ServerWorld)this.field_70170_p, this.func_174791_d()));
    }

    @Override
    protected void onHitGround() {
        // This is the same call as onHitEntity, so the ground and entity hits have the same
        // result.
        EffectManager.get().addEffect(new BouncyEffect((ServerWorld)this.field_70170_p, this.func_174791_d()));
    }
}
