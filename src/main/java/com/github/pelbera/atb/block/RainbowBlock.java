/*
 * A rainbow block of one colour that grows downward one colour at a time and wears away from the
 * top. When placed, it puts the next colour's block in the space below if that space qualifies,
 * and that block repeats the step, so red cascades through orange, yellow, green, azure and blue
 * down to purple. Placement and every tick schedule a further tick on the same position, and each
 * tick may remove a block with no rainbow block above it. Colliding entities are steered upward.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.util.RainbowColor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class RainbowBlock extends Block {
    /**
     * Decides which block is placed below on placement; set only in the constructor, though the
     * field is public and not final.
     */
    public RainbowColor blockColor;

    public RainbowBlock(RainbowColor color) {
        super(Block.Properties.func_200945_a(Material.field_151579_a).func_200948_a(-1.0F, 3600000.0F).func_200942_a());
        blockColor = color;
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // Every state gives PushReaction.IGNORE.
        return PushReaction.IGNORE;
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity){
        // Keeps the entity's horizontal heading at unit speed and lifts it upward
        if (world.func_201670_d()) {
            Vec3d mot = entity.func_213322_ci();
            // The motion is normalised on the horizontal plane: motion (3, y, 4) gives hnorm 5 and
            // new motion (0.6, 0.5, 0.8), and the old vertical part is dropped.
            double hnorm = Math.sqrt(mot.func_82615_a() * mot.func_82615_a() + mot.func_82616_c() * mot.func_82616_c());
            // With no horizontal motion hnorm is 0, and the guard avoids dividing by zero, so the
            // result is (0, 0.5, 0).
            double ndx = hnorm > 0.0 ? mot.func_82615_a() / hnorm : 0.0;
            double ndz = hnorm > 0.0 ? mot.func_82616_c() / hnorm : 0.0;
            entity.func_70016_h(ndx, 0.5, ndz);
        }
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // The parent placement runs before the rainbow extends.
        super.func_220082_b(state, world, pos, oldState, moving);
        if (!world.func_201670_d()) {
            // Extends the rainbow downward with the next colour
            BlockPos bp = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
            Material mat = world.func_180495_p(bp).func_185904_a();
            // The space below qualifies if func_175623_d is true for it or its material is either
            // of the two listed.
            if (world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l) {
                // Purple has no branch, so the cascade ends at purple.
                if (blockColor == RainbowColor.RED) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_ORANGE_BLOCK.get().func_176223_P(), 3);
                } else if (blockColor == RainbowColor.ORANGE) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_YELLOW_BLOCK.get().func_176223_P(), 3);
                } else if (blockColor == RainbowColor.YELLOW) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_GREEN_BLOCK.get().func_176223_P(), 3);
                } else if (blockColor == RainbowColor.GREEN) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_AZURE_BLOCK.get().func_176223_P(), 3);
                } else if (blockColor == RainbowColor.AZURE) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_BLUE_BLOCK.get().func_176223_P(), 3);
                } else if (blockColor == RainbowColor.BLUE) {
                    world.func_180501_a(bp, ModBlocks.RAINBOW_PURPLE_BLOCK.get().func_176223_P(), 3);
                }
            }
        }
        // This runs whatever the world check gives, so every placement starts the tick cycle that
        // drives the fading.
        world.func_205220_G_().func_205360_a(pos,this,this.func_149738_a(world));
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (!world.func_201670_d()) {
            // Randomly fades away unless another rainbow block sits on top
            BlockPos bp = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
            // Only the block directly above is checked; a block under another rainbow block never
            // fades, so the stack wears away from its top.
            if (!(world.func_180495_p(bp).func_177230_c() instanceof RainbowBlock))
                if (Math.random() < 0.03)
                    world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            // The tick is rescheduled on every pass, so the fade roll repeats.
            world.func_205220_G_().func_205360_a(pos,this,this.func_149738_a(world));
        }
    }
}
