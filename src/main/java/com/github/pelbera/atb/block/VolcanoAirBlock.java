/*
 * A block that sits over Material.field_151587_i and throws VolcanoShotEntity projectiles. Each
 * handled tick checks the block below first: if that block is not the required material, this
 * block is replaced at once. Otherwise one roll gives a 7.5% chance to launch a shot from one
 * block above and a 0.5% chance to turn the block below into Blocks.field_150357_h and remove
 * itself. When func_196243_a is called with an otherState that is not a VolcanoAirBlock, the block
 * below is converted the same way.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.entity.VolcanoShotEntity;
import com.github.pelbera.atb.init.ModEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class VolcanoAirBlock extends TitanAirBlock {
    public VolcanoAirBlock() {
        super(Block.Properties.func_200945_a(Material.field_151579_a).func_226896_b_());
    }

    public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos){
        // Returns false for every state.
        return false;
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state.
        return true;
    }

    public void func_196243_a(BlockState thisState,
                                World world, BlockPos pos, BlockState otherState, boolean isMoving){
        // If otherState is another VolcanoAirBlock, the block below is left as it is.
        if (!(otherState.func_177230_c() instanceof VolcanoAirBlock)) {
            Material mat = world.func_180495_p(pos.func_177977_b()).func_185904_a();
            if (mat == Material.field_151587_i)
                world.func_180501_a(pos.func_177977_b(), Blocks.field_150357_h.func_176223_P(), 3);
        }
    }

    @Override
    protected void handleTick(ServerWorld world, BlockPos pos) {
        Material mat = world.func_180495_p(pos.func_177977_b()).func_185904_a();
        if (mat != Material.field_151587_i)
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        else {
            double prob = Math.random();
            // The roll bands are 0 to 0.075 for a shot, 0.075 to 0.08 for sealing, and the
            // remaining 92% for nothing.
            if (prob < 0.075) {
                VolcanoShotEntity arrowEntity = new VolcanoShotEntity(ModEntityTypes.VOLCANO_SHOT.get(),
                  pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), world);
                // x and z fall in [-0.2, 0.2) and y in [1, 2), so a shot such as (0.1, 1.5, -0.1)
                // leans mostly upward.
                Vec3d mot = new Vec3d(Math.random() * 0.4 - 0.2, 1.0 + Math.random(), Math.random() * 0.4 - 0.2);
                mot.func_72432_b();
                arrowEntity.func_70186_c(mot.field_72450_a, mot.field_72448_b, mot.field_72449_c, 3.0f, 0.0F);
                arrowEntity.func_174810_b(true);
                arrowEntity.func_70243_d(false);
                arrowEntity.func_70239_b(100.0);
                arrowEntity.func_70240_a(5);
                arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                world.func_217376_c(arrowEntity);
            }
            else if (prob < 0.08){
                // The block below is converted before this block is replaced.
                world.func_180501_a(pos.func_177977_b(), Blocks.field_150357_h.func_176223_P(), 3);
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }

    }
}
