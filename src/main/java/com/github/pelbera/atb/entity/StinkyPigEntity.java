/*
 * Pig variant that moves around a chosen target and now and then leaves FART_BLOCK behind it. Its
 * goals pair FindNearestTargetGoal in the target selector with RunAroundTargetGoal at the top
 * movement priority. Its tick override places blocks only when func_201670_d is false.
 * StinkyTitanArrowEntity creates it through the coordinate constructor.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.entity.ai.FindNearestTargetGoal;
import com.github.pelbera.atb.entity.ai.RunAroundTargetGoal;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;

import javax.annotation.Nonnull;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class StinkyPigEntity extends PigEntity {
    public StinkyPigEntity(EntityType<? extends PigEntity> type, World world) {
        super(type, world);
        this.field_70156_m = true;
    }

    /**
     * Builds a pig at a point with the registered STINKY_PIG type: position set, motion zeroed,
     * and the three further coordinate fields given the same x, y, z.
     */
    public StinkyPigEntity(World world, double x, double y, double z) {
        super(ModEntityTypes.STINKY_PIG.get(), world);
        this.func_70107_b(x, y, z);
        this.func_213317_d(new Vec3d(0.0D, 0.0D, 0.0D));
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers take precedence in a goal selector, so circling the target wins over
        // random walking and looking around.
        this.field_70714_bg.func_75776_a(0, new RunAroundTargetGoal(this, 1.0D, 5.0D));
        this.field_70714_bg.func_75776_a(1, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(0, new FindNearestTargetGoal(this, 15.0D, 10.0D, 15.0D, 15.0D, 10.0D, 15.0D));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Roughly one tick in twenty (5%) on the server side.
        if (!this.field_70170_p.func_201670_d() && Math.random() < 0.05) {
            final Vec3d pos = this.func_174791_d();
            final Vec3i dir = this.func_184172_bi().func_176730_m();
            // Subtracts the func_176730_m vector of func_184172_bi from the pig's position,
            // choosing the cell one step opposite that direction.
            final BlockPos bp = new BlockPos(pos.field_72450_a - dir.func_177958_n(), pos.field_72448_b - dir.func_177956_o(),
                    pos.field_72449_c - dir.func_177952_p());
            final Material mat = field_70170_p.func_180495_p(bp).func_185904_a();
            // Skips a cell already holding FART_BLOCK's default state; otherwise, like the arrows,
            // it fills only empty cells or the two listed materials.
            if (field_70170_p.func_180495_p(bp) != ModBlocks.FART_BLOCK.get().func_176223_P()) {
                if (field_70170_p.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l) {
                    field_70170_p.func_180501_a(bp, ModBlocks.FART_BLOCK.get().func_176223_P(), 3);
                }
            }
        }
    }

    @Nonnull
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
