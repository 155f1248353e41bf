/*
 * A block that reports its placement and harvest to PresentMechanics and keeps its own look in
 * step with the world's saved generation_overridden flag. Placing it calls enablePresentFactory,
 * and a non-player placer is passed as null. Harvesting it calls disablePresentFactory with the
 * player. On the server, onBlockAdded starts a chain of scheduled ticks. Each tick either swaps
 * the block for the other variant or schedules the next tick.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.ATBMapData;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.presents.PresentMechanics;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** Each placed factory raises the present generation; its overridden variant shows that generation is overridden */
public class PresentFactoryBlock extends Block {

    /**
     * True for the variant shown while generation is overridden. tick compares it with ATBMapData
     * to decide whether to swap.
     */
    private final boolean overridden;

    public PresentFactoryBlock(boolean overridden) {
        super(Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.0f, 10.0f));
        this.overridden = overridden;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { // onBlockPlacedBy
        PresentMechanics.enablePresentFactory(world, placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) { // onBlockHarvested
        super.func_176208_a(world, pos, state, player);
        PresentMechanics.disablePresentFactory(world, player);
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) { // onBlockAdded
        super.func_220082_b(state, world, pos, oldState, isMoving);
        if (!world.func_201670_d()) {
            // This starts the tick chain, with the block's tick rate as the delay. Without it,
            // tick never runs and the variant never follows the flag.
            world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
        }
    }

    // swaps to the variant that shows the state of generation; the swap changes no factory count
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) { // tick
        // On a mismatch the block is replaced, and the new variant's own onBlockAdded starts its
        // tick chain, so this branch needs no reschedule. Example: this block has overridden=false
        // and the flag is true, so it becomes PRESENT_FACTORY_BLOCK_OVERRIDDEN.
        if (ATBMapData.get(world).generation_overridden != overridden) {
            Block variant = overridden ? ModBlocks.PRESENT_FACTORY_BLOCK.get() : ModBlocks.PRESENT_FACTORY_BLOCK_OVERRIDDEN.get();
            world.func_180501_a(pos, variant.func_176223_P(), 3);
        } else {
            world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
        }
    }
}
