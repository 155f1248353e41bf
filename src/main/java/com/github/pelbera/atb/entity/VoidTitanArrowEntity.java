/*
 * Sphere-effect arrow whose per-position callback turns blocks into the mod's void block. The
 * radius it reports sets the size of the sphere, and the callback decides what happens at each
 * coordinate it is given.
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

public final class VoidTitanArrowEntity extends TitanArrowWithSphereEffectEntity {
  /**
   * Constructor for the client spawn packet; the packet is ignored and the registered type is
   * used.
   */
  public VoidTitanArrowEntity(
      final FMLPlayMessages.SpawnEntity packet,
      final World world
  ) {
    super(ModEntityTypes.VOID_TITAN_ARROW.get(), world);
  }

  public VoidTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final World world
  ) {
    super(type, world);
  }

  public VoidTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final double x,
      final double y,
      final double z,
      final World world
  ) {
    super(type, x, y, z, world);
  }

  public VoidTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final LivingEntity entity,
      final World world
  ) {
    super(type, entity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.VOID_TITAN_ARROW.get();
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
    // Replaces whatever is at the target coordinate, air included, with no material check; flag 3
    // makes the change notify neighbours and reach clients.
    this.field_70170_p.func_180501_a(
        new BlockPos(ax, ay, az),
        ModBlocks.VOID_BLOCK.get().func_176223_P(),
        3
    );
  }
}
