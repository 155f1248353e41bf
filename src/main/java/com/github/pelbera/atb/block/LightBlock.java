/*
 * Glowing, non-solid block that reacts with DARKNESS_BLOCK. When it is created beside one, or a
 * neighbour change reports one, both positions are replaced and two explosions break the area.
 * Otherwise its ticks sometimes replace it and sometimes spread it into open space. Touching
 * living entities get two effects.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class LightBlock extends TitanAirBlock {

	public LightBlock() {
		super(Block.Properties.func_200945_a(Material.field_151579_a)
			.func_200951_a(15)	/* lightValue 15 */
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


	/* light next to darkness: both vanish in an explosion */
	@Override
	protected void handleBlockCreation(World world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		/* the six neighbours: +x, -x, +y, -y, +z, -z */
		List<BlockPos> poss = Arrays.asList(
				new BlockPos(x+1, y, z),
				new BlockPos(x-1, y, z),
				new BlockPos(x, y+1, z),
				new BlockPos(x, y-1, z),	/* -y */
				new BlockPos(x, y, z+1),
				new BlockPos(x, y, z-1)
				);
		// Each matching neighbour triggers its own pair of replacements and explosions. A light
		// block touching two darkness blocks therefore sets off four explosions.
		for (BlockPos apos : poss) {
			if (world.func_180495_p (apos).func_177230_c() == ModBlocks.DARKNESS_BLOCK.get()) {
				world.func_180501_a (pos, Blocks.field_150350_a.func_176223_P(), 3);
				world.func_180501_a (apos, Blocks.field_150350_a.func_176223_P(), 3);
				// Each explosion has no source entity and strength 1.0. It is centred on the
				// block's integer corner coordinates, not the block's middle.
				world.func_217385_a (null, x, y, z, 1.0F, Explosion.Mode.BREAK);
				world.func_217385_a (null, apos.func_177958_n(), apos.func_177956_o(), apos.func_177952_p(), 1.0F, Explosion.Mode.BREAK);
			}
		}
	}

	@Override
	protected void handleNeighborChanged(World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
		// Same reaction as handleBlockCreation, but limited to the one position that reported the
		// change. Both positions are replaced before the two explosions.
		if (neighborBlock == ModBlocks.DARKNESS_BLOCK.get()) {
			world.func_180501_a (pos, Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a (fromPos, Blocks.field_150350_a.func_176223_P(), 3);
			world.func_217385_a (null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0F, Explosion.Mode.BREAK);
			world.func_217385_a (null, fromPos.func_177958_n(), fromPos.func_177956_o(), fromPos.func_177952_p(), 1.0F, Explosion.Mode.BREAK);
		}
	}


	@Override
	protected void handleTick(ServerWorld world, BlockPos pos) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// Below 0.100 (10%), the block replaces itself. From 0.100 to 0.125 (2.5%), it spreads.
		// The remaining 87.5% does nothing.
		double r = Math.random();
		if (r < 0.100d) {
			world.func_180501_a (pos, Blocks.field_150350_a.func_176223_P(), 3);
			return;
		} else if (r < 0.125d) {
			// Only five neighbours are listed; there is no y-1 entry, so light never spreads
			// downward. A target must pass func_175623_d or have one of the two listed materials.
			List<BlockPos> poss = Arrays.asList(
					new BlockPos(x+1, y, z),
					new BlockPos(x-1, y, z),
					new BlockPos(x, y+1, z),
					new BlockPos(x, y, z+1),
					new BlockPos(x, y, z-1)
					);
			for (BlockPos apos : poss) {
				Material amat = world.func_180495_p(apos).func_185904_a();
				if (world.func_175623_d(apos) || amat == Material.field_151585_k || 
							amat == Material.field_151582_l) {
					world.func_180501_a (apos, ModBlocks.LIGHT_BLOCK.get().func_176223_P(), 3);
				}
			}
			return;
		}
	}

	@Override
	protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;
			// Both effects last 100 ticks at amplifier 1. Unlike FartBlock, no entity type is
			// exempt.
			livingEntity.func_195064_c(new EffectInstance(Effects.field_188423_x, 100, 1)); /* GLOWING */ 
			livingEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 1)); /* NAUSEA */ 
		}
	}

}
