/*
 * Gas-like block that, on each handled tick, may replace itself or copy itself into open
 * neighbours. On contact it gives living entities other than StinkyPigEntity three status effects.
 * Ticks and collisions arrive through the TitanAirBlock hooks it overrides.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.entity.StinkyPigEntity;
import com.github.pelbera.atb.init.ModBlocks;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FartBlock extends TitanAirBlock {

	public FartBlock() {
		super(Block.Properties.func_200945_a(Material.field_151579_a)
			.func_200948_a(-1.0f, 3600000.0F)
			.func_200942_a()
			);
	}


	/** func_149656_h - getPushReaction: pistons ignore this block */
	@Override
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.IGNORE;
	}


	@Override
	protected void handleTick(ServerWorld world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// One draw picks one outcome. Below 0.100 (10%), the block replaces itself with the
		// default state of Blocks.field_150350_a. From 0.100 to 0.115 (1.5%), it spreads. The
		// remaining 88.5% leaves it unchanged.
		double r = Math.random();
		if (r < 0.100d) {
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
			return;

		} else if (r < 0.115d) {
			/* spread to the six neighbours: +x, -x, +y, -y, +z, -z */
			List<BlockPos> poss = Arrays.asList(
					new BlockPos(x+1, y, z),
					new BlockPos(x-1, y, z),
					new BlockPos(x, y+1, z),
					new BlockPos(x, y-1, z),	/* -y */
					new BlockPos(x, y, z+1),
					new BlockPos(x, y, z-1)
					);
			// A neighbour is taken only if func_175623_d is true for it or its material is one of
			// the two listed. It receives a fresh FART_BLOCK default state, and flag 3 both
			// notifies neighbours and sends the change to clients.
			for (BlockPos apos : poss) {
				Material amat = world.func_180495_p(apos).func_185904_a();
				if (world.func_175623_d(apos) || amat == Material.field_151585_k || 
							amat == Material.field_151582_l) {
					world.func_180501_a (apos, ModBlocks.FART_BLOCK.get().func_176223_P(), 3);
				}
			}
			return;
		}
	}


	@Override
	protected void handleEntityCollision (World world, BlockPos pos, Entity entity) {
		// StinkyPigEntity receives none of the effects. For every other living entity each effect
		// lasts 100 ticks at amplifier 1, and a new contact applies them again.
		if (entity instanceof LivingEntity && !(entity instanceof StinkyPigEntity)) {
			LivingEntity livingEntity = (LivingEntity) entity;
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 1)); /* NAUSEA */ 
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1)); /* POISON */
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 1)); /* WEAKNESS */
		}
	}

}
