/*
 * A TitanAirBlock variant that, on a tick, may vanish or copy itself into its four diagonal
 * neighbours in the same layer. It gives touching living entities an effect, with a small chance
 * of a lightning bolt at its position.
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
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class EnergyBlock extends TitanAirBlock {

  public EnergyBlock() {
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
    int x = pos.func_177958_n();
    int y = pos.func_177956_o();
    int z = pos.func_177952_p();

    // Occasionally vanish
    double r = Math.random();
    // Below 0.100 it vanishes (10%) and from 0.100 to 0.130 it spreads (3%); for example, r = 0.12
    // spreads.
    if (r < 0.100) {
      world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    // Spread diagonally
    else if (r < 0.130) {
      // Only the x and z corners are used, so this method never spreads up, down or along a single
      // axis.
      List<BlockPos> positions = Arrays.asList(
              new BlockPos(x + 1, y, z + 1),
              new BlockPos(x + 1, y, z - 1),
              new BlockPos(x - 1, y, z + 1),
              new BlockPos(x - 1, y, z - 1)
      );
      for (BlockPos apos : positions) {
        Material amat = world.func_180495_p(apos).func_185904_a();
        // Each corner is converted on its own when func_175623_d holds or its material is one of
        // the two listed, so one tick can add up to four blocks.
        if (world.func_175623_d(apos) || amat == Material.field_151585_k || amat == Material.field_151582_l) {
          world.func_180501_a(apos, ModBlocks.ENERGY_BLOCK.get().func_176223_P(), 3);
        }
      }
    }
  }

  @Override
  protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
    if (entity instanceof LivingEntity) {
      LivingEntity livingEntity = (LivingEntity) entity;
      // Lasts 100 ticks at amplifier 1 and is applied on every collision.
      livingEntity.func_195064_c(new EffectInstance(Effects.field_188423_x, 100, 1));
      if (world.func_175710_j(pos)) {
        double r = Math.random();
        // Only when func_175710_j(pos) holds does a 1% draw spawn a LightningBoltEntity at the
        // block's corner coordinates, with false as its last argument.
        if (r < 0.01) {
          ((ServerWorld)world).func_217468_a(new LightningBoltEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false));
        }
      }
    }
  }
}
