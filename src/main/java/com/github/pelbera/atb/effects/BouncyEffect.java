/*
 * Spreads randomly chosen mat block states outward from a landing point, over a square that grows
 * by one block of half-width each tick. The constructor searches a column of up to 15 positions
 * for a matching material to fix the epicenter, or flags the effect to end at once. Each onTick
 * builds the frontier for the current range, sets a randomly picked state at the func_177984_a
 * neighbour of each frontier position, and widens the range until it reaches 5. blockChoices is
 * shared by all instances and filled on first construction.
 */
package com.github.pelbera.atb.effects;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.util.ObjectProbability;
import com.github.pelbera.atb.util.RandomObjectSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

public class BouncyEffect extends IEffect {
    
    /**
     * Shared equal-weight list of the three mat states; null until initializeBlockChoices runs.
     */
    private static List<ObjectProbability<BlockState>> blockChoices = null;

    private Vec3d epicenter;
    private int current_range;
    private boolean must_end;

    public static void initializeBlockChoices() {
        List<BlockState> psList = Arrays.asList(
            ModBlocks.BOUNCYMAT_BLUE_BLOCK.get().func_176223_P(),
            ModBlocks.BOUNCYMAT_PURPLE_BLOCK.get().func_176223_P(),
            ModBlocks.BOUNCYMAT_YELLOW_BLOCK.get().func_176223_P()
        );

        // Each state gets the same weight, so each is picked about a third of the time.
        blockChoices = RandomObjectSelector.generateChoicesWithEqualProbability(psList);
    }

    public BouncyEffect(ServerWorld world, Vec3d initPos) {
        if (blockChoices == null) {
            initializeBlockChoices();
        }

        // Assumes failure; if none of the 15 positions searched has a matching material, epicenter
        // stays null and the first onTick returns false before it is used.
        must_end = true;
        BlockPos bp = new BlockPos(initPos.func_82615_a(), initPos.func_82617_b(), initPos.func_82616_c());
        for(int i = 0; i < 15; i++) {
            if (coveredByMat(world, bp)) {
                this.epicenter = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                this.current_range = 0;
                must_end = false;
                break;
            }
            bp = bp.func_177977_b();
        }
    }

    private static boolean coveredByMat(ServerWorld world, BlockPos bp) {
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
            || mat == Material.field_151596_z;
    }

    /**
     * Covers the whole filled square of half-width current_range, not only its edge: at range 2
     * that is a 5 by 5 square of 25 columns. For each column it finds one boundary position, or
     * leaves the column out when its search runs past 15 steps.
     */
    private List<BlockPos> getBouncyFrontier(ServerWorld world) {
        List<BlockPos> bps = new ArrayList<BlockPos>();
        for (int x = -this.current_range; x <= this.current_range; x++) {
            for (int z = -this.current_range; z <= this.current_range; z++) {
                BlockPos bp = new BlockPos(
                    this.epicenter.func_82615_a() + x,
                    this.epicenter.func_82617_b(),
                    this.epicenter.func_82616_c() + z
                );
                bps.add(bp);
            }
        }

        List<BlockPos> res = new ArrayList<BlockPos>();

        for(BlockPos bp : bps) {
            if (coveredByMat(world, bp)) {
                BlockPos ubp = bp.func_177984_a();
                // From a matching start, follows func_177984_a and keeps the last matching
                // position before the first non-matching one; if all 15 steps match, the column
                // adds nothing.
                for(int i = 0; i < 15; i++) {
                    if (!coveredByMat(world, ubp)) {
                        res.add(ubp.func_177977_b());
                        break;
                    }
                    ubp = ubp.func_177984_a();
                }
            } else {
                BlockPos ubp = bp.func_177977_b();
                // From a non-matching start, follows func_177977_b and keeps the first matching
                // position; if none of the 15 steps match, the column adds nothing.
                for(int i = 0; i < 15; i++) {
                    if (coveredByMat(world, ubp)) {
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
        // Ranges 0 through 4 are processed, so the effect has five placing ticks plus the final
        // tick that returns false.
        if (this.current_range >= 5) {
            this.must_end = true;
        }

        if (this.must_end) {
            return false;
        }

        List<BlockPos> frontier = getBouncyFrontier(world);
        for(BlockPos bp : frontier) {
            BlockState bs = RandomObjectSelector.selectObject(blockChoices);
            // Each frontier position gets a fresh random pick, and because every square includes
            // the previous ones, inner positions are rewritten again on each tick.
            world.func_180501_a(bp.func_177984_a(),bs,3);
        }

        this.current_range ++;

        return true;
    }
    
}
