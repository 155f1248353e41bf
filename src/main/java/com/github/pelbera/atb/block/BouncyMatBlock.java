/*
 * A thin mat block in three colours. When it is added and func_201670_d is false, it puts a mat of
 * its own colour into the position below if that spot passes the func_175623_d or material test.
 * Touching entities are pushed upward by a random amount that depends on the colour. A tick is
 * queued on every addition and queued again on every tick, and each tick has a small chance to
 * remove the block.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.util.BouncyMatColor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BouncyMatBlock extends Block {

    /**
     * Chooses which of the three mat blocks is placed below; a colour outside the three places
     * nothing.
     */
    public BouncyMatColor blockColor;

    public BouncyMatBlock(BouncyMatColor color) {
        super(Properties.func_200945_a(Material.field_151593_r));
        blockColor = color;
    }

    public BlockRenderType func_149645_b(BlockState blockState) { return BlockRenderType.MODEL; }

    /**
     * Covers the full 16 by 16 footprint but is only 2 of 16 units tall, and func_220053_a returns
     * it.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) { return super.func_220071_b(state, worldIn, pos, context); }

    @Override
    public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) { return super.func_196247_c(state, worldIn, pos); }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) { return super.func_199600_g(state, worldIn, pos); }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        super.func_220082_b(state, world, pos, oldState, moving);

        if(!world.func_201670_d()) {
            BlockPos belowPos = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
            Material belowMaterial = world.func_180495_p(belowPos).func_185904_a();
            // The spot below qualifies when func_175623_d holds for it or its material is one of
            // the two listed.
            if (world.func_175623_d(belowPos) || belowMaterial == Material.field_151585_k || belowMaterial == Material.field_151582_l) {
                if (this.blockColor == BouncyMatColor.BLUE) {
                    world.func_180501_a(belowPos, ModBlocks.BOUNCYMAT_BLUE_BLOCK.get().func_176223_P(), 3);
                } else if (this.blockColor == BouncyMatColor.PURPLE) {
                    world.func_180501_a(belowPos, ModBlocks.BOUNCYMAT_PURPLE_BLOCK.get().func_176223_P(), 3);
                } else if (this.blockColor == BouncyMatColor.YELLOW) {
                    world.func_180501_a(belowPos, ModBlocks.BOUNCYMAT_YELLOW_BLOCK.get().func_176223_P(), 3);
                }
            }
        }

        // This runs on both sides, and func_225534_a_ queues the same call again, which keeps the
        // ticks going.
        world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        double dy = 0.1;
        // Compared by identity with each mat's default state, so any other state gets only the
        // base 0.1. Yellow with Math.random() at 0.5 gives 0.1 + 0.45 = 0.55.
        if (state == ModBlocks.BOUNCYMAT_BLUE_BLOCK.get().func_176223_P()) {
            dy += Math.random() * 0.25;
        } else if (state == ModBlocks.BOUNCYMAT_PURPLE_BLOCK.get().func_176223_P()) {
            dy += Math.random() * 0.4;
        } else if (state == ModBlocks.BOUNCYMAT_YELLOW_BLOCK.get().func_176223_P()) {
            dy += Math.random() * 0.9;
        }
        entity.func_70024_g(0, dy, 0);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (!world.func_201670_d()) {
            // The removal chance is 0.004 per tick run, about one run in 250.
            if (Math.random() < 0.004) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
            world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
        }
    }

}
