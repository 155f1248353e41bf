/*
 * Sphere-effect arrow whose per-position callback floods a block with water only where it is empty
 * or made of one of two plant-like materials. Solid blocks inside the sphere are left alone, so
 * the water fills the open space around the impact.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class WaterTitanArrowEntity extends TitanArrowWithSphereEffectEntity {
  /**
   * Constructor for the client spawn packet; the packet is ignored and the registered type is
   * used.
   */
  public WaterTitanArrowEntity(
      final FMLPlayMessages.SpawnEntity packet,
      final World world
  ) {
    super(ModEntityTypes.WATER_TITAN_ARROW.get(), world);
  }

  public WaterTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final World world
  ) {
    super(type, world);
  }

  public WaterTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final double x,
      final double y,
      final double z,
      final World world
  ) {
    super(type, x, y, z, world);
  }

  public WaterTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final LivingEntity entity,
      final World world
  ) {
    super(type, entity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.WATER_TITAN_ARROW.get();
  }

  @Override
  protected int getSphereRadius() {
    // Radius handed to the superclass for its sphere of positions.
    return 3;
  }

  @Override
  protected void realizeEffect(
      final int ox, final int oy, final int oz,
      final int ax, final int ay, final int az
  ) {
    final World world = this.field_70170_p;
    final BlockPos bp = new BlockPos(ax, ay, az);
    final Material mat = world.func_180495_p(bp).func_185904_a();

    // The block is replaced only if it is air or has one of the two listed materials; any other
    // block keeps its state. Flag 3 notifies neighbours and updates clients.
    if (world.func_175623_d(bp) || (mat == Material.field_151585_k) || (mat == Material.field_151582_l)) {
      world.func_180501_a(
          bp,
          Blocks.field_150355_j.func_176223_P(),
          3
      );
    }
  }
}
