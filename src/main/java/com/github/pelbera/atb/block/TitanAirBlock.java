/*
 * A base block for effect blocks. The four protected handle methods do nothing here, and
 * subclasses fill them in. The vanilla hooks call them only in a server world. When the block is
 * added, it runs handleBlockCreation and then schedules a tick. Each tick runs handleTick and
 * reschedules only while this block still stands at the position, so replacing the block (for
 * example from handleTick) ends the cycle.
 */
package com.github.pelbera.atb.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** An effect block that entities pass through; its life in a server world runs through the four hooks */
public class TitanAirBlock extends Block {

    public TitanAirBlock(Block.Properties properties) {
        super(properties);
    }

    protected void handleBlockCreation(World world, BlockPos pos) {
        // Override me
    }

    protected void handleTick(ServerWorld world, BlockPos pos) {
        // Override me
    }

    protected void handleNeighborChanged(World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        // Override me
    }

    protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
        // Override me
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { // getCollisionShape
        // An empty collision shape, so nothing in the block's space stops an entity's movement.
        return VoxelShapes.func_197880_a(); // empty
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) { // onBlockAdded
        if (!world.func_201670_d()) {
            // Creation handling runs before the first tick is scheduled, so a subclass can rely on
            // handleBlockCreation having run before any handleTick.
            handleBlockCreation(world, pos);
            world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) { // tick
        handleTick(world, pos);
        // The block is checked again after handleTick because the handler may have replaced it. If
        // it has, no further tick is scheduled for this position.
        if (world.func_180495_p(pos).func_177230_c() == this) {
            world.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(world));
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean isMoving) { // neighborChanged
        // neighborChanged and onEntityCollision are also called in client worlds; the isRemote
        // check keeps the handlers server-only.
        if (!world.func_201670_d()) {
            handleNeighborChanged(world, pos, neighborBlock, fromPos);
        }
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { // onEntityCollision
        if (!world.func_201670_d()) {
            handleEntityCollision(world, pos, entity);
        }
    }
}
