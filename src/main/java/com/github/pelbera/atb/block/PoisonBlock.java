/*
 * Gas-like block that turns grass under it into dirt, both when it is created and when the block
 * directly below changes. Its ticks sometimes replace it and sometimes spread it sideways into
 * open space. Living entities touching it receive two effects.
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
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PoisonBlock extends TitanAirBlock {

	public PoisonBlock() {
		super(Block.Properties.func_200945_a(Material.field_151579_a)
			.func_226896_b_()
			);
	}

	/* grass below is turned into dirt */
	@Override
	protected void handleBlockCreation(World world, BlockPos pos) {
		// Only the single block straight below is checked; side neighbours are left alone.
		BlockPos ubp = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
		if (world.func_180495_p (ubp).func_185904_a() == Material.field_151577_b) {	/* grass */
			world.func_180501_a  (ubp, Blocks.field_150346_d.func_176223_P(), 3);
		}
	}

	@Override
	protected void handleNeighborChanged(World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
		BlockPos ubp = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
		// The fromPos check limits this to updates coming from below. A change anywhere else, even
		// to grass, does nothing.
		if (ubp.equals(fromPos) && world.func_180495_p(fromPos).func_185904_a() == Material.field_151577_b) { /* grass */
			world.func_180501_a(fromPos, Blocks.field_150346_d.func_176223_P(), 3);
		}
	}

	@Override
	protected void handleTick(ServerWorld world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// Below 0.100 (10%), the block replaces itself. From 0.100 to 0.135 (3.5%), it spreads.
		// The remaining 86.5% does nothing. This is a higher spread chance than FartBlock's 1.5%
		// or LightBlock's 2.5%.
		double r = Math.random();
		if (r < 0.100d) {
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
			return;

		} else if (r < 0.135d) {
			/* spreads horizontally only: +x, -x, +z, -z */
			List<BlockPos> poss = Arrays.asList(
					new BlockPos(x+1, y, z),
					new BlockPos(x-1, y, z),
					new BlockPos(x, y, z+1),
					new BlockPos(x, y, z-1)
					);
			// A sideways target must pass func_175623_d or have one of the two listed materials,
			// and it becomes a fresh POISON_BLOCK. Blocks above and below are never reached.
			for (BlockPos apos : poss) {
				Material amat = world.func_180495_p(apos).func_185904_a();
				if (world.func_175623_d(apos) || amat == Material.field_151585_k || 
									amat == Material.field_151582_l) {
					world.func_180501_a (apos, ModBlocks.POISON_BLOCK.get().func_176223_P(), 3);
				}
			}
			return;
		}
	}

	@Override
	protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
		// Effects last 100 ticks at amplifier 1; no entity type is excluded.
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1)); /* POISON */ 
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 1)); /* WEAKNESS */
		}
	}

}
