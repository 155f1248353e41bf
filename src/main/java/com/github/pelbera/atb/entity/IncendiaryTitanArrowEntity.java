/*
 * Arrow using the sphere-effect base with radius 3. For each position the base passes to
 * realizeEffect, it places the default QUICKFIRE_BLOCK state there, but only where func_175623_d
 * holds. Other blocks are left as they are. It doesn't override preEffect, so the base behaviour
 * applies there.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class IncendiaryTitanArrowEntity extends TitanArrowWithSphereEffectEntity {

  public IncendiaryTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.INCENDIARY_TITAN_ARROW.get(), world);
  }

  public IncendiaryTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public IncendiaryTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public IncendiaryTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.INCENDIARY_TITAN_ARROW.get();
  }

  @Override
  protected int getSphereRadius() {
    // Radius handed to the base class, which decides which positions around the impact reach
    // realizeEffect.
    return 3;
  }

  @Override
  protected void realizeEffect(int x, int y, int z, int ax, int ay, int az) {
    World world = field_70170_p;
    BlockPos bp = new BlockPos(ax, ay, az);
    // This guard keeps existing blocks from being replaced; only positions that pass the test are
    // filled.
    if (world.func_175623_d(bp)) {
      world.func_180501_a(bp,
          ModBlocks.QUICKFIRE_BLOCK.get().func_176223_P(), 3);
    }
  }

}
