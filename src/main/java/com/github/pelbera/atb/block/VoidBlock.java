/*
 * A block that usually vanishes and sometimes copies itself. Each handled tick makes one roll: 10%
 * removes it, 1.25% writes void blocks into its eight diagonal neighbours above and below, and the
 * rest do nothing. Eight copies at 1.25% is 10%, matching the removal chance, though copies may
 * land where void already is. Living entities touching it receive a potion effect.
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class VoidBlock extends TitanAirBlock {
    public VoidBlock() {
        super(Block.Properties.func_200945_a(Material.field_151579_a).func_226896_b_());
    }

    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos){
        return false;
    }

    @Override
    protected void handleTick(ServerWorld world, BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        double r = Math.random();
        // The second band runs from 0.100 to 0.1125, which is 1.25% wide.
        if (r < 0.100) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
        else if (r < 0.1125) {
            // Spreads to the diagonal neighbours above and below
            List<BlockPos> positions = Arrays.asList(
                    new BlockPos(x + 1, y + 1, z), new BlockPos(x + 1, y - 1, z),
                    new BlockPos(x - 1, y + 1, z), new BlockPos(x - 1, y - 1, z),
                    new BlockPos(x, y + 1, z + 1), new BlockPos(x, y - 1, z + 1),
                    new BlockPos(x, y + 1, z - 1), new BlockPos(x, y - 1, z - 1));
            // Each position is overwritten with no check of what is there, solid blocks and
            // existing void blocks included.
            for (BlockPos apos : positions)
                world.func_180501_a(apos, ModBlocks.VOID_BLOCK.get().func_176223_P(), 3);
        }
    }

    @Override
    protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // Lasts 100 ticks at amplifier 1 and is reapplied on each collision.
            livingEntity.func_195064_c(new EffectInstance(Effects.field_82731_v, 100,1));
        }
    }
}
