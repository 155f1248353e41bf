/*
 * Churns a sphere of radius 3 around the epicenter for 400 ticks, replacing blocks of four
 * materials with random picks from ten states. onTick calls generateChaos on every 20th tick, and
 * on the last tick stopChaos resets the sphere and the effect ends. blockChoices is shared by all
 * instances and built on first construction.
 */
package com.github.pelbera.atb.effects;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.util.ObjectProbability;
import com.github.pelbera.atb.util.RandomObjectSelector;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

// A multi-fold effect powered by the Chaos item: Each block around the epicenter will change randomly to
// any of the blocks that form part of the chaotic effect.
public class ChaosEffect extends IEffect {
    
    /**
     * Equal-weight list of the ten candidate states; null until initializeBlockChoices runs.
     */
    private static List<ObjectProbability<BlockState>> blockChoices = null;

    private Vec3d epicenter;
    private int time;

    public ChaosEffect(ServerWorld world, Vec3d initPos) {
        if (blockChoices == null) {
            initializeBlockChoices();
        }

        this.epicenter = initPos;
        this.time = 0;
    }

    public static void initializeBlockChoices() {
        List<BlockState> psList = Arrays.asList(
            Blocks.field_150350_a.func_176223_P(),
            Blocks.field_150480_ab.func_176223_P(),
            ModBlocks.DARKNESS_BLOCK.get().func_176223_P(),
            ModBlocks.DOOM_BLOCK.get().func_176223_P(),
            ModBlocks.ENERGY_BLOCK.get().func_176223_P(),
            ModBlocks.LIGHT_BLOCK.get().func_176223_P(),
            ModBlocks.POISON_BLOCK.get().func_176223_P(),
            ModBlocks.QUICKFIRE_BLOCK.get().func_176223_P(),
            ModBlocks.SMOKE_MIN_BLOCK.get().func_176223_P(),
            ModBlocks.VOID_BLOCK.get().func_176223_P()
        );

        blockChoices = RandomObjectSelector.generateChoicesWithEqualProbability(psList);
    }

    /**
     * Positions whose current material is not one of these four are never touched by generateChaos
     * or stopChaos.
     */
    private static boolean eatenByChaos(ServerWorld world, BlockPos bp) {
        Material mat = world.func_180495_p(bp).func_185904_a();
        return mat == Material.field_151579_a
            || mat == Material.field_151581_o
            || mat == Material.field_151587_i
            || mat == Material.field_151586_h;
    }

    private void generateChaos(ServerWorld world) {
        // Math.floor rounds negative coordinates down: an epicenter x of -2.5 gives -3, where a
        // plain int cast would give -2.
        int x = (int) Math.floor(this.epicenter.field_72450_a);
        int y = (int) Math.floor(this.epicenter.field_72448_b);
        int z = (int) Math.floor(this.epicenter.field_72449_c);

        int radius = 3;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    // Keeps only offsets within Euclidean distance 3, e.g. (2,2,1) has distance
                    // exactly 3 and is kept, while (2,2,2) has about 3.46 and is skipped.
                    if (Math.sqrt(dx*dx + dy*dy + dz*dz) <= radius) {
                        // A state is drawn for every position in the sphere, even for those that
                        // eatenByChaos then rejects.
                        BlockState bs = RandomObjectSelector.selectObject(blockChoices);
                        BlockPos bp = new BlockPos(x + dx, y + dy, z + dz);
                        
                        if (eatenByChaos(world, bp)) {
                            world.func_180501_a(bp, bs, 3);
                        }
                    }
                }
            }
        }
    }

    /** Stops this effect by turning the blocks within the radius that chaos can still eat into air.
     */
    private void stopChaos(ServerWorld world) {
        int x = (int) Math.floor(this.epicenter.field_72450_a);
        int y = (int) Math.floor(this.epicenter.field_72448_b);
        int z = (int) Math.floor(this.epicenter.field_72449_c);

        int radius = 3;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    if (Math.sqrt(dx*dx + dy*dy + dz*dz) <= radius) {
                        BlockPos bp = new BlockPos(x + dx, y + dy, z + dz);
                        if (eatenByChaos(world, bp)) {
                            world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onTick(ServerWorld world) {
        // Fires on ticks 0, 20, ..., 380, giving 20 passes; tick 399 is not a multiple of 20, so
        // the last tick only runs stopChaos.
        if (this.time % 20 == 0) {
            generateChaos(world);
        }
        
        // time reaches 399 on the 400th call; this call clears the sphere and returns false so
        // EffectManager drops the effect, without incrementing time.
        if (this.time == 399) {
            stopChaos(world);
            return false;
        }

        this.time ++;
        return true;
    }

}
