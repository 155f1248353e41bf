/*
 * Runs a timed effect that, on random ticks, sets a fixed block state at a random spot above the
 * epicenter; EffectManager keeps calling onTick until it returns false.
 */
package com.github.pelbera.atb.effects;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

// An effect that, for a while, randomly places anvils in the air above the epicenter.
public class BlacksmithEffect extends IEffect {

    private int time = 0;
    private Vec3d epicenter;

    public BlacksmithEffect(ServerWorld world, Vec3d initPos) {
        this.epicenter = initPos;
    }

    @Override
    public boolean onTick(ServerWorld world) {
        // time counts up from 0 and is checked before the increment, so onTick returns true 301
        // times (time 0 to 300) before ending.
        if (this.time > 300) {
            return false;
        }

        // About 4% of ticks set a block, roughly 12 over the whole run.
        if (Math.random() < 0.04) {
            // x and z span -5..+5 around the truncated epicenter and y spans +5..+10; for an
            // epicenter of (10.7, 64, -3.2) the int cast truncates toward zero, giving x in 5..15,
            // y in 69..74 and z in -8..2.
            int x = (int) this.epicenter.field_72450_a - 5 + (int) Math.floor(Math.random() * 11);
            int y = (int) this.epicenter.field_72448_b + 5 + (int) Math.floor(Math.random() * 6);
            int z = (int) this.epicenter.field_72449_c - 5 + (int) Math.floor(Math.random() * 11);

            world.func_180501_a(
                    new BlockPos(x, y, z),
                    Blocks.field_150467_bQ.func_176223_P(),
                    3);
        }

        this.time++;
        return true;
    }

}
