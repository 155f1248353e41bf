/*
 * A TitanAirBlock variant that chases living entities. On a tick it may vanish, or it finds the
 * nearest LivingEntity in a box around it and moves one block toward it by clearing its position
 * and placing DOOM_BLOCK at the target chosen by findTargetPos. Living entities that touch it
 * receive an effect and 1 point of damage.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DoomBlock extends TitanAirBlock {

  public DoomBlock() {
    super(Properties.func_200945_a(Material.field_151579_a).func_226896_b_());
  }

  @Override
  public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
    return false;
  }

  @Override
  public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
    return true;
  }

  @Override
  protected void handleTick(ServerWorld world, BlockPos pos) {
    // Occasionally vanish
    double r = Math.random();
    // Below 0.025 it vanishes (2.5%), from 0.025 to 0.425 it tries to move (40%), and otherwise it
    // stays.
    if (r < 0.025) {
      world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    // Move toward entities
    else if (r < 0.425) {
      int x = pos.func_177958_n();
      int y = pos.func_177956_o();
      int z = pos.func_177952_p();
      // The search box spans 20 blocks either way on x and z and 10 on y around the block's corner
      // coordinates.
      List<Entity> entities = world.func_217357_a(LivingEntity.class, new AxisAlignedBB(x - 20, y - 10, z - 20, x + 20, y + 10, z + 20));

      Entity nearestEntity = null;
      // Entities found for the box are at most tens of blocks away, so the first one replaces this
      // start value.
      double minDistance = 10000.0;
      for (Entity e : entities) {
        Vec3d epos = e.func_174791_d();
        double dx = epos.field_72450_a - x;
        double dy = epos.field_72448_b - y;
        double dz = epos.field_72449_c - z;
        double dist = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
        if (dist < minDistance) {
          nearestEntity = e;
          minDistance = dist;
        }
      }

      if (nearestEntity != null) {
        Vec3d epos = nearestEntity.func_174791_d();
        // Unit direction to the entity: dx 3, dy 0, dz 4 gives distance 5 and the direction (0.6,
        // 0, 0.8).
        double ndx = (epos.field_72450_a - x) / minDistance;
        double ndy = (epos.field_72448_b - y) / minDistance;
        double ndz = (epos.field_72449_c - z) / minDistance;

        BlockPos tpos = findTargetPos(world, x, y, z, ndx, ndy, ndz);
        if (tpos != null) {
          world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
          world.func_180501_a(tpos, ModBlocks.DOOM_BLOCK.get().func_176223_P(), 3);
        }
      }
    }
  }

  /**
   * The offset order 0, -1, +1 makes the rounded direction itself the first candidate.
   */
  private static List<Integer> deltas = Arrays.asList(+0, -1, +1);

  private static BlockPos findTargetPos(World world, double x, double y, double z, double ndx, double ndy, double ndz) {
    // Rounding (0.6, 0, 0.8) gives the step (1, 0, 1), and the loops then try the 27 steps within
    // one of it.
    int qndx = (int) Math.round(ndx);
    int qndy = (int) Math.round(ndy);
    int qndz = (int) Math.round(ndz);
    for (int ix : deltas) {
      for (int iy : deltas) {
        for (int iz : deltas) {

          double fx = qndx + ix;
          double fy = qndy + iy;
          double fz = qndz + iz;

          // A candidate needs a positive dot product with the direction, so it points toward the
          // entity. The step (1, 0, 1) scores 1.4, while a zero step scores 0 and is skipped.
          double s = (ndx * fx) + (ndy * fy) + (ndz * fz);
          if (s > 0) {
            BlockPos tpos = new BlockPos(x + fx, y + fy, z + fz);
            Block tblk = world.func_180495_p(tpos).func_177230_c();
            Material tmat = world.func_180495_p(tpos).func_185904_a();
            // Accepted when func_175623_d holds and the block is not already a DoomBlock, or when
            // its material is one of the two listed.
            if ((world.func_175623_d(tpos) && !(tblk instanceof DoomBlock)) || tmat == Material.field_151585_k || tmat == Material.field_151582_l) {
              return tpos;
            }
          }
        }
      }
    }

    return null;
  }

  @Override
  protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
    if (entity instanceof LivingEntity) {
      LivingEntity livingEntity = (LivingEntity) entity;
      livingEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
      livingEntity.func_70097_a(DamageSource.field_76377_j, 1);
    }
  }
}
