/*
 * Runs a ground quake that spreads outward as a ring from an epicenter chosen when the effect is
 * built. The constructor tests up to 20 positions, starting at initPos and stepping with
 * func_177977_b, for one whose material passes canConductQuake. If none passes, must_end stays
 * true and the first onTick returns false. Each active onTick rebuilds the ring at current_range
 * through getQuakeFrontier, pushes entities near each ring position away from the epicenter,
 * changes blocks there by material and by chance, and widens the ring by 0.5. The range runs 0,
 * 0.5, … 9.5, giving 20 active ticks before it reaches 10 and the effect ends.
 */
package com.github.pelbera.atb.effects;

import com.github.pelbera.atb.ModEventSubscriber;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

public class QuakeEffect extends IEffect {

    /**
     * Holds whole-number block coordinates, and is set only when the constructor finds a
     * conducting position.
     */
    private Vec3d epicenter;
    private double current_range;
    /**
     * Starts true so that a failed search leaves the effect already finished.
     */
    private boolean must_end = true;

    public QuakeEffect(ServerWorld world, Vec3d initPos) {

        BlockPos bp = new BlockPos(initPos.func_82615_a(), initPos.func_82617_b(), initPos.func_82616_c());
        for (int i=0; i<20; i++) {
            if (canConductQuake(world, bp)) {
                this.epicenter = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                this.current_range = 0;
                this.must_end = false;
                break;
            }
            bp = bp.func_177977_b();
        }
    }

    /**
     * True only for the five Material constants listed, read from the block state at bp.
     */
    private static boolean canConductQuake(ServerWorld world, BlockPos bp) {
        Material mat = world.func_180495_p(bp).func_185904_a();
        
        return mat == Material.field_151577_b ||
                mat == Material.field_151571_B ||
                mat == Material.field_151578_c ||
                mat == Material.field_151573_f ||
                mat == Material.field_151576_e;    
    }

    /**
     * Samples a ring of positions at the epicenter's height, then moves each one along its column
     * to a conducting surface position.
     */
    private List<BlockPos> getQuakeFrontier(ServerWorld world) {

        List<BlockPos> bps = new ArrayList<BlockPos>();
        // The frontier is given by the blocks that
        // are at a radius equal to current_range from the
        // epicenter.
        // Check each block at angles of 1 degree.
        for (int i=0; i<360; i++) {
            // Uses 3.1415 in place of Math.PI, so i = 359 lands just short of a full turn.
            double a = (i/360.0)*2*3.1415;
            // Example: range 2, i = 90 gives a ≈ 1.5707, cos rounds to 0 and sin to 2, so the
            // offset is (0, 2). At range 0, all 360 samples collapse onto the epicenter.
            BlockPos bp = new BlockPos(this.epicenter.func_82615_a() + Math.round(this.current_range *Math.cos(a)), this.epicenter.func_82617_b(), this.epicenter.func_82616_c() + Math.round(this.current_range*Math.sin(a)));
            // Small ranges map many angles to the same cell, so duplicates are dropped with a
            // linear search.
            if (!bps.contains(bp)) {
                bps.add(bp);
            }
        }
        
        // Get the surface
        List<BlockPos> res = new ArrayList<BlockPos>();
        // A conducting point climbs with func_177984_a until a non-conducting position is reached
        // and records the step before it. A non-conducting point descends with func_177977_b to
        // the first conducting position. A column with no change within 20 steps adds nothing, so
        // res can be shorter than bps.
        for (BlockPos bp : bps) {
            if (canConductQuake(world, bp)) {
                BlockPos ubp = bp.func_177984_a();
                for (int i=0; i<20; i++) {
                    if (!canConductQuake(world, ubp)) {
                        res.add(ubp.func_177977_b());
                        break;
                    }
                    ubp = ubp.func_177984_a();
                }
            }
            else {
                BlockPos ubp = bp.func_177977_b();
                for (int i=0; i<20; i++) {
                    if (canConductQuake(world, ubp)) {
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
        // This check comes before the must_end test so that the tick that reaches range 10 already
        // returns false.
        if (this.current_range >= 10) {
            this.must_end = true;
        }

        if (this.must_end) {
            return false;
        }

        List<BlockPos> frontier = getQuakeFrontier(world);
        for (BlockPos bp : frontier) {            
            // Apply effects
            AxisAlignedBB box = new AxisAlignedBB(bp.func_177958_n()-1, bp.func_177956_o()-1, bp.func_177952_p()-1, bp.func_177958_n() + 1, bp.func_177956_o() + 2, bp.func_177952_p() + 1);
            List<Entity> entities = world.func_217357_a(Entity.class, box);
            for (Entity entity : entities) {
                // The push is horizontal, from the epicenter toward the ring point, scaled to
                // length 2, with a fixed upward part of 2. Example: an offset of (3, 4) has norm
                // 5, giving dx = 1.2 and dz = 1.6.
                double dx = bp.func_177958_n() - epicenter.func_82615_a();
                double dy = 2.0;
                double dz = bp.func_177952_p() - epicenter.func_82616_c();

                double norm = Math.sqrt(dx * dx + dz * dz);
                // At the epicenter there is no horizontal direction to push towards
                if (norm > 0) {
                    dx = 2.0 * dx / norm;
                    dz = 2.0 * dz / norm;
                }

                // A player's velocity is sent to that player's client as an
                // AddPlayerVelocityMessage. Any other entity gets func_70024_g on the server.
                if (entity instanceof ServerPlayerEntity) {
                    ModEventSubscriber.simpleChannel.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity)entity), new AddPlayerVelocityMessage(dx, dy, dz));
                }
                else {
                    entity.func_70024_g(dx, dy, dz);
                }
            }

            // Glass shatters, rock crumbles into gravel and clay into sand
            for (int i = -3; i <= 3; i++) {
                BlockPos abp = new BlockPos(bp.func_177958_n(), bp.func_177956_o() + i, bp.func_177952_p());
                Material amat = world.func_180495_p(abp).func_185904_a();
                if (amat == Material.field_151592_s) {
                    world.func_180501_a(abp, Blocks.field_150350_a.func_176223_P(), 3);
                }
                else if (amat == Material.field_151576_e) {
                    world.func_180501_a(abp, Blocks.field_150351_n.func_176223_P(), 3);
                }
                else if (amat == Material.field_151571_B) {
                    world.func_180501_a(abp, Blocks.field_150354_m.func_176223_P(), 3);
                }
            }

            // Destroy or raise blocks at the surface of the frontier.
            // Each block at the surface has probability 10% of being destroyed,
            // 10% of being copied one block up and 80% of being left untouched.
            double prob = Math.random();
            if (prob < 0.1) {
                world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
            }
            else if (prob < 0.2) {
                // Copies the block state found at bp into the position func_177984_a of bp.
                world.func_180501_a(bp.func_177984_a(), world.func_180495_p(bp), 3);
            }

        }

        // Growth per active tick. Twenty ticks take the range from 0 to the end limit of 10.
        this.current_range = this.current_range + 0.5;

        return true;
    }

}
