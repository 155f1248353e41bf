/*
 * Arrow that, on any hit, pulls blocks inward around its impact point. realizeImplosionEffect
 * visits every offset within five blocks on each axis whose whole-number distance from the centre
 * is 0 to 3, one shell at a time. For each offset it asks findNearestBlock for a block near that
 * offset and at least 4 from the centre. That block's state is copied to the offset and its old
 * spot is set to Blocks.field_150350_a. Later searches see earlier moves, so the visiting order
 * shapes the result.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class ImplosionTitanArrowEntity extends TitanArrowEntity {

  public ImplosionTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.IMPLOSION_TITAN_ARROW.get(), world);
  }

  public ImplosionTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public ImplosionTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public ImplosionTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.IMPLOSION_TITAN_ARROW.get();
  }

  @Override
  protected void onHitEntity(LivingEntity targetEntity) {
    this.realizeImplosionEffect();
  }

  @Override
  protected void onHitGround() {
    this.realizeImplosionEffect();
  }

  /**
   * Offsets -5 to 5, used both for shell positions and for the search around each one, so a source
   * block can sit up to 10 blocks from the centre on an axis.
   */
  private static final List<Integer> deltas = Arrays.asList(0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5);

  // Fills the sphere around the impact, innermost shell first, with blocks pulled in from farther out
  private void realizeImplosionEffect() {
    Vec3d pos = this.func_174791_d();
    // Flooring gives the block the arrow is in; a plain int cast would round negative coordinates
    // toward zero.
    int x = (int)Math.floor(pos.field_72450_a);
    int y = (int)Math.floor(pos.field_72448_b);
    int z = (int)Math.floor(pos.field_72449_c);
    for (int r = 0; r <= 3; ++r) {
      for (int dx : deltas) {
        for (int dz : deltas) {
          for (int dy : deltas) {
            // Distance is truncated to int, so offset (1, 1, 1), length about 1.73, counts as
            // shell 1.
            int rng = (int)Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
            if (rng == r) {
              BlockPos abp = new BlockPos(x + dx, y + dy, z + dz);
              BlockPos tbp = findNearestBlock(field_70170_p, x, y, z, dx, dy, dz);
              if (tbp != null) {
                // The state is read from tbp before the next line clears tbp; swapping the two
                // lines would copy the cleared state instead.
                field_70170_p.func_180501_a(abp, field_70170_p.func_180495_p(tbp), 3);
                field_70170_p.func_180501_a(tbp, Blocks.field_150350_a.func_176223_P(), 3);
              }
            }
          }
        }
      }
    }
  }

  // Finds the closest non-air block to the given offset that lies at least 4 blocks from the center
  private static BlockPos findNearestBlock(World world, int x, int y, int z, int dx, int dy, int dz) {
    // Search rings grow from 1 to 5 around the offset, so the first match is the closest by
    // truncated distance; each ring rescans the full 11 by 11 by 11 cube.
    for (int r = 1; r <= 5; ++r) {
      for (int ddx : deltas) {
        for (int ddz : deltas) {
          for (int ddy : deltas) {
            int tdx = dx + ddx;
            int tdy = dy + ddy;
            int tdz = dz + ddz;
            int rng = (int)Math.sqrt((ddx * ddx) + (ddy * ddy) + (ddz * ddz));
            int trng = (int)Math.sqrt((tdx * tdx) + (tdy * tdy) + (tdz * tdz));
            // Example: for offset (1, 0, 0), the target (4, 0, 0) is 3 away from it and 4 from the
            // centre, so it is returned at r = 3 if func_175623_d is false there.
            if ((rng == r) && (trng >= 4)) {
              BlockPos tbp = new BlockPos(x + tdx, y + tdy, z + tdz);
              if (! world.func_175623_d(tbp))
                return tbp;
            }
          }
        }
      }
    }
    return null;
  }

}
