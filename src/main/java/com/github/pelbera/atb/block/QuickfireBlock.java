/*
 * Short-lived fire block. Each handled tick replaces it with the default state of
 * Blocks.field_150350_a. Thirty percent of the time it then spreads through the 3×3×3 cube around
 * it according to each block's material. Living entities touching it are set on fire.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class QuickfireBlock extends TitanAirBlock {

	public QuickfireBlock() {
		super(Block.Properties.func_200945_a(Material.field_151579_a)
			.func_226896_b_()
			);
	}

	/* not a normal cube */
	public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return false;
	}
	/* lets skylight through */
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}


	@Override
	protected void handleTick(ServerWorld world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// The replacement comes first, so this block always goes out on a tick. Spreading only
		// creates new quickfire at other positions or writes ash here.
		world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

		double r = Math.random();
		if (r < 0.300d) {
			// The loops include dx = dy = dz = 0, which reads pos itself after the replacement
			// above, so 27 positions are checked.
			for (int dx = -1; dx <= +1; dx++) {
				for (int dz = -1; dz <= +1; dz++) {
					for (int dy = -1; dy <= +1; dy++) {
						BlockPos abp = new BlockPos(x + dx, y + dy, z + dz);

						Material amat = world.func_180495_p (abp).func_185904_a();
						if (amat == Material.field_151577_b) {
							/* grass: turn it into dirt and set fire above it */
							BlockPos ubp = new BlockPos(x + dx, y + dy + 1, z + dz);
							// Grass burns only if the block above passes func_175623_d; otherwise
							// it is left as it is.
							if (world.func_175623_d (ubp)) {
								world.func_180501_a (abp, Blocks.field_150346_d.func_176223_P(), 3);
								world.func_180501_a (ubp, ModBlocks.QUICKFIRE_BLOCK.get().func_176223_P(), 3);
							}
						} else if (amat == Material.field_151575_d) {
							/* leave ash here and set the wood on fire */
							world.func_180501_a (pos, ModBlocks.ASH_BLOCK.get().func_176223_P(), 3);
							world.func_180501_a (abp, ModBlocks.QUICKFIRE_BLOCK.get().func_176223_P(), 3);
						} else if (amat == Material.field_151585_k || 
									amat == Material.field_151582_l || 
									amat == Material.field_151584_j || 
									amat == Material.field_215713_z	|| 
									amat == Material.field_151580_n || 
									amat == Material.field_151593_r) {
							// Any of the six listed materials is replaced directly with quickfire.
							world.func_180501_a (abp, ModBlocks.QUICKFIRE_BLOCK.get().func_176223_P(), 3);
						} else if (amat == Material.field_151569_G) {
							// Material field_151569_G is set to the default state of
							// Blocks.field_150350_a instead of catching fire.
							world.func_180501_a (abp, Blocks.field_150350_a.func_176223_P(), 3);
						}
					}
				}
			}
		}
	}

	@Override
	protected void handleEntityCollision (World world, BlockPos pos, Entity entity) {
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;
			// func_70015_d is called with 7 on every collision, so each contact applies it again.
			livingEntity.func_70015_d(7);	/* setFire */
		}
	}

}
