/*
 * A block that flings colliding entities, adding a random push at each contact, so repeated
 * contacts stack.
 */
package com.github.pelbera.atb.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TornadoBlock extends TitanAirBlock {
    public TornadoBlock() {
        super(Block.Properties.func_200945_a(Material.field_151579_a).func_200942_a());
    }

    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos){
        // Returns false for every state and position.
        return false;
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity){
        // Each horizontal axis gets from -2.5 up to 2.5 and the vertical axis from 1 up to 2, so
        // every push lifts the entity.
        double dx = Math.random()*5.0 - 2.5, dy = Math.random() + 1.0, dz = Math.random()*5.0 - 2.5;
        entity.func_70024_g(dx, dy, dz);
    }

}
