/*
 * A TitanAirBlock variant that annihilates with LIGHT_BLOCK. When it is created next to one, or a
 * neighbour change reports one, both positions are set to the default state of
 * Blocks.field_150350_a and each gets a power 1.0 BREAK explosion. Its tick hook makes it vanish
 * or spread, and living entities touching it receive two effects.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DarknessBlock extends TitanAirBlock {

  public DarknessBlock() {
    super(Properties.func_200945_a(Material.field_151579_a).func_200951_a(0));
  }

  @Override
  protected void handleBlockCreation(World world, BlockPos pos) {
    int x = pos.func_177958_n();
    int y = pos.func_177956_o();
    int z = pos.func_177952_p();
    // These are the six face neighbours.
    List<BlockPos> positions = Arrays.asList(
            new BlockPos(x + 1, y, z),
            new BlockPos(x - 1, y, z),
            new BlockPos(x, y + 1, z),
            new BlockPos(x, y - 1, z),
            new BlockPos(x, y, z + 1),
            new BlockPos(x, y, z - 1)
    );
    // The loop does not stop at a match, so each adjacent LIGHT_BLOCK gets its own clearing and
    // its own pair of explosions.
    for (BlockPos apos : positions) {
      if (world.func_180495_p(apos).func_177230_c() == ModBlocks.LIGHT_BLOCK.get()) {
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        world.func_180501_a(apos, Blocks.field_150350_a.func_176223_P(), 3);

        // The explosions have no source entity (null) and power 1.0, one at this block and one at
        // the neighbour.
        world.func_217385_a(null, x, y, z, 1.0f, Explosion.Mode.BREAK);
        world.func_217385_a(null, apos.func_177958_n(), apos.func_177956_o(), apos.func_177952_p(), 1.0f, Explosion.Mode.BREAK);
      }
    }
  }

  @Override
  protected void handleNeighborChanged(World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
    // Same outcome as handleBlockCreation, but only for the single neighbour at fromPos.
    if (neighborBlock == ModBlocks.LIGHT_BLOCK.get()) {
      world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
      world.func_180501_a(fromPos, Blocks.field_150350_a.func_176223_P(), 3);

      world.func_217385_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0f, Explosion.Mode.BREAK);
      world.func_217385_a(null, fromPos.func_177958_n(), fromPos.func_177956_o(), fromPos.func_177952_p(), 1.0f, Explosion.Mode.BREAK);
    }
  }

  @Override
  protected void handleTick(ServerWorld world, BlockPos pos) {
    int x = pos.func_177958_n();
    int y = pos.func_177956_o();
    int z = pos.func_177952_p();

    // Occasionally vanish
    double r = Math.random();
    // One draw picks the outcome. Below 0.100 the block vanishes (10%), from 0.100 to 0.125 it
    // spreads (2.5%), and otherwise nothing happens; for example, r = 0.11 spreads.
    if (r < 0.100) {
      world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    // Spread sideways and down
    else if (r < 0.125) {
      // Five neighbours; y + 1 is left out.
      List<BlockPos> positions = Arrays.asList(
              new BlockPos(x + 1, y, z),
              new BlockPos(x - 1, y, z),
              new BlockPos(x, y - 1, z),
              new BlockPos(x, y, z + 1),
              new BlockPos(x, y, z - 1)
      );
      for (BlockPos apos : positions) {
        Material amat = world.func_180495_p(apos).func_185904_a();
        // A neighbour is converted when func_175623_d holds for it or its material is one of the
        // two listed.
        if (world.func_175623_d(apos) || amat == Material.field_151585_k || amat == Material.field_151582_l) {
          world.func_180501_a(apos, ModBlocks.DARKNESS_BLOCK.get().func_176223_P(), 3);
        }
      }
    }
  }

  @Override
  protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
    if (entity instanceof LivingEntity) {
      LivingEntity livingEntity = (LivingEntity) entity;
      // Each effect lasts 100 ticks at amplifier 1 and is applied again on every collision.
      livingEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 1));
      livingEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
    }
  }
}
