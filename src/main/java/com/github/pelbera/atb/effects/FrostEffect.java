/*
 * Spreads frost from a landing point in a ring that widens by half a block each tick. The
 * constructor searches a column of up to 20 positions for a conducting material to set the
 * epicenter, or flags the effect to end. Each onTick samples the ring at the current radius, finds
 * a boundary position per ring column, applies an effect to nearby living entities, rewrites
 * certain materials in a short column and sets a block next to the boundary. It stops once the
 * radius reaches 10.
 */
package com.github.pelbera.atb.effects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

// An effect spreading frost in a growing ring: slows living entities near it, turns water into ice and lays snow.
public class FrostEffect extends IEffect {
    
    private Vec3d epicenter;
    /**
     * Radius in blocks as a double; it grows by 0.5 per tick and is rounded when the ring is
     * sampled.
     */
    private double current_range;
    private boolean must_end;

    public FrostEffect (ServerWorld world, Vec3d initPos) {
        // Starts as ended; only a conducting position among the 20 searched clears this, otherwise
        // epicenter stays null and onTick returns false at once.
        must_end = true;
        BlockPos bp = new BlockPos(initPos.func_82615_a(), initPos.func_82617_b(), initPos.func_82616_c());
        for(int i = 0; i < 20; i++) {
            if (canConductFrost(world, bp)) {
                this.epicenter = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                this.current_range = 0;
                must_end = false;
                break;
            }
            bp = bp.func_177977_b();
        }
    }

    /**
     * Same material set as BouncyEffect's coveredByMat, plus field_151586_h.
     */
    private static boolean canConductFrost(ServerWorld world, BlockPos bp) {
        Material mat = world.func_180495_p(bp).func_185904_a();
        return mat == Material.field_151577_b
            || mat == Material.field_151571_B
            || mat == Material.field_151578_c
            || mat == Material.field_151573_f
            || mat == Material.field_151576_e
            || mat == Material.field_151588_w
            || mat == Material.field_151598_x
            || mat == Material.field_151595_p
            || mat == Material.field_151597_y
            || mat == Material.field_151596_z
            || mat == Material.field_151586_h;
    }

    private List<BlockPos> getFrostFrontier(ServerWorld world) {
        List<BlockPos> bps = new ArrayList<BlockPos>();

        // Samples 360 angles, one per degree; at range 0 every angle rounds to the epicenter, so
        // the list holds a single position.
        for( int i = 0; i < 360; i++ ) {
            double a = (i / 360.0) * 2.0 * 3.1415;
            BlockPos bp = new BlockPos(
                this.epicenter.func_82615_a() + Math.round(this.current_range * Math.cos(a)),
                this.epicenter.func_82617_b(),
                this.epicenter.func_82616_c() + Math.round(this.current_range * Math.sin(a))
            );
            // Nearby angles often round to the same column, so duplicates are dropped to process
            // each column once per tick.
            if (!bps.contains(bp)) {
                bps.add(bp);
            }
        }

        List<BlockPos> res = new ArrayList<BlockPos>();
        
        // Same column search as BouncyEffect but with up to 20 steps: from a conducting block it
        // follows func_177984_a to the last conducting one, otherwise func_177977_b to the first
        // conducting one; columns whose search runs past 20 steps are skipped.
        for(BlockPos bp : bps) {
            if (canConductFrost(world, bp)) {
                BlockPos ubp = bp.func_177984_a();
                for(int i = 0; i < 20; i++) {
                    if (!canConductFrost(world, ubp)) {
                        res.add(ubp.func_177977_b());
                        break;
                    }
                    ubp = ubp.func_177984_a();
                }
            } else {
                BlockPos ubp = bp.func_177977_b();
                for(int i = 0; i < 20; i++) {
                    if (canConductFrost(world, ubp)) {
                        res.add(ubp);
                        break;
                    }
                    ubp = ubp.func_177977_b();
                }
            }
        }

        return res;
    }

    @Override
    public boolean onTick(ServerWorld world) {
        // Ranges 0, 0.5, ..., 9.5 are processed, 20 ticks in all, before the tick that returns
        // false.
        if (this.current_range >= 10) {
            this.must_end = true;
        }

        if (this.must_end) {
            return false;
        }

        List<BlockPos> frontier = getFrostFrontier(world);
        for(BlockPos bp : frontier) {
            // The box reaches one block out on x and z, and from one below to two above on y,
            // around each frontier position.
            AxisAlignedBB box = new AxisAlignedBB(
                bp.func_177958_n()-1, bp.func_177956_o()-1, bp.func_177952_p()-1,
                bp.func_177958_n()+1, bp.func_177956_o()+2, bp.func_177952_p()+1    
            );
            List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);
            for(LivingEntity livingEntity : entities) {
                // Every living entity in the box gets the effect with duration 1000 and amplifier
                // 1, re-applied on each tick its box is touched.
                livingEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 1000, 1));
            }
            // Scans y offsets -5..+5 around the frontier position and converts matching materials
            // in place; any other material is left as it is.
            for( int i = -5; i <= 5; i++) {
                BlockPos abp = new BlockPos(bp.func_177958_n(), bp.func_177956_o()+i, bp.func_177952_p());
                Material amat = world.func_180495_p(abp).func_185904_a();
                if (amat == Material.field_151586_h) {
                    world.func_180501_a(abp, Blocks.field_150432_aD.func_176223_P(), 3);
                } else if (amat == Material.field_151587_i) {
                    world.func_180501_a(abp, Blocks.field_150343_Z.func_176223_P(), 3);
                } else if (amat == Material.field_151581_o
                        || amat == Material.field_151585_k
                        || amat == Material.field_151582_l
                        || amat == Material.field_204868_h) {
                    world.func_180501_a(abp, Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
            // The material is read after the column pass, which may already have changed it; a
            // block is set at the func_177984_a neighbour unless the material is one of these
            // four.
            Material mat = world.func_180495_p(bp).func_185904_a();
            if (!(mat == Material.field_151597_y
                || mat == Material.field_151596_z
                || mat == Material.field_151588_w
                || mat == Material.field_151598_x))
            {
                world.func_180501_a(bp.func_177984_a(), Blocks.field_150433_aE.func_176223_P(), 3);
            }
        }

        // With half-block steps and rounding, consecutive ticks can land on the same columns.
        this.current_range += 0.5;

        return true;
    }
}
