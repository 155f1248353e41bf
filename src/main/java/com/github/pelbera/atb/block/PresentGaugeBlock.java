/*
 * Directional display block that shows the value of PresentMechanics.getPresentGenerationPower. On
 * the server it reads that value when added and on each scheduled tick, then maps it to one of the
 * PRESENT_GAUGE_BLOCK variants. It swaps itself for that variant with the same facing. Each pass
 * schedules the next tick, so the reading keeps refreshing while a gauge stays in place.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.presents.PresentMechanics;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;

public class PresentGaugeBlock extends HorizontalBlock {

	/**
	 * Values handed to the constructor and kept per block instance.
	 */
	boolean 	stateOff;
	boolean 	stateOverpowered;
	int			statePower;

	public PresentGaugeBlock (boolean off, boolean overpowered, int pow) {
		super(Properties.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185849_b)
				.func_200948_a(1.0f,10.0f)
				.func_200951_a(0)
				);
		/* defaultBlockState */
		this.func_180632_j(this.func_176223_P()
				.func_206870_a(HorizontalBlock.field_185512_D, Direction.NORTH) 
				);

		// The arguments are stored as given; the default state set above faces NORTH.
		stateOff = off;
		stateOverpowered = overpowered;
		statePower = pow;
	}

	/**
	 * Every state returns no harvest tool and harvest level -1.
	 */
	public ToolType getHarvestTool(BlockState state) {
		return null;
	}
	public int getHarvestLevel(BlockState state) {
		return -1;
	}


	/**
	 * Placement sets only the facing property, taken from the context's direction after
	 * func_176734_d.
	 */
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, context.func_195992_f().func_176734_d());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// The facing property must be registered here, or setting HorizontalBlock.field_185512_D
		// on this block's states would fail.
		builder.func_206894_a(new IProperty[]{ HorizontalBlock.field_185512_D });
	}

	/**
	 * Rotation and mirroring change only the facing, so the gauge keeps the same variant.
	 */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(HorizontalBlock.field_185512_D, rot.func_185831_a(state.func_177229_b(HorizontalBlock.field_185512_D)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(HorizontalBlock.field_185512_D)));
	}


	/**
	 * Maps power to a target state and copies the current facing into it. Power 0 gives
	 * PRESENT_GAUGE_BLOCK, and power above 512 gives the overpowered variant. Anything else gives
	 * level 1 + floor(log2(power)): 1 → 1, 5 → 1 + 2 = 3, 300 → 1 + 8 = 9, 512 → 1 + 9 = 10. A
	 * negative power makes Math.log return NaN, which casts to 0, so it lands on POW01.
	 */
	private BlockState getGaugeBlockState (World world, BlockState state) {

		int power = PresentMechanics.getPresentGenerationPower(world);
		if (power == 0) {
			/*  GAUGE OFF state */
			return ModBlocks.PRESENT_GAUGE_BLOCK.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
		} else if (power > 512) {
			/* GAUGE OVERPOWERED state */
			return ModBlocks.PRESENT_GAUGE_BLOCK_OVERPOWERED.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
		} else {
			/* GAUGE LEVEL state */
			int lvl = 1 + (int)(Math.log(power) / Math.log(2.0d));
			// The final else takes lvl 10, the highest level this branch can reach with power at
			// most 512.
			if (lvl == 1)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW01.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 2)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW02.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 3)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW03.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 4)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW04.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 5)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW05.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 6)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW06.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 7)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW07.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 8)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW08.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else if (lvl == 9)
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW09.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
			else
				return ModBlocks.PRESENT_GAUGE_BLOCK_POW10.get().func_176223_P()
						.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
		}

	}

	@Override
	public void func_220082_b (BlockState state,
					World world,
					BlockPos pos,
					BlockState oldState,
					boolean moving) {
		super.func_220082_b (state, world, pos, oldState, moving);
		// Runs only when func_201670_d is false, so states are swapped and ticks scheduled on the
		// server side only.
		if (! world.func_201670_d()) {
			BlockState newState = getGaugeBlockState (world, state);
			// Block states are shared instances, so != holds only when the target variant or
			// facing differs. An unchanged reading causes no block update.
			if (state != newState) {
				/* BlockState, blocks state and its neighbors notification */
				world.func_180501_a(pos, newState, 3);
			}
			// Scheduling after the possible swap starts the refresh loop, and func_149738_a sets
			// the delay.
			world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
		}
	}
	

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
		// Same refresh as on placement. Rescheduling at the end keeps the gauge re-reading power
		// every func_149738_a ticks.
		if (! world.func_201670_d()) {
			BlockState newState = getGaugeBlockState (world, state);
			if (state != newState) {
				/* BlockState, blocks state and its neighbors notification */
				world.func_180501_a(pos, newState, 3);
			}
			world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
		}
	}

}
