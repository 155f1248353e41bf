/*
 * Arrow whose hit, on an entity or on the ground, adds a new FrostEffect at its current position
 * to the EffectManager singleton; it changes no blocks or entities directly. What happens after
 * that is up to FrostEffect and the manager.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.effects.FrostEffect;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class FrostTitanArrowEntity extends TitanArrowEntity {

  public FrostTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.FROST_TITAN_ARROW.get(), world);
  }

  public FrostTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public FrostTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public FrostTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.FROST_TITAN_ARROW.get();
  }

  @Override
  protected void onHitEntity(LivingEntity targetEntity) {
    // The cast requires field_70170_p to be a ServerWorld; with any other World it throws
    // ClassCastException. The hit entity is not passed on, so the effect depends only on position.
    EffectManager.get().addEffect(new FrostEffect((ServerWorld)field_70170_p, this.func_174791_d()));
  }

  @Override
  protected void onHitGround() {
    EffectManager.get().addEffect(new FrostEffect((ServerWorld)field_70170_p, this.func_174791_d()));
  }

}
