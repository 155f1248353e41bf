package com.github.pelbera.atb.effects;

import net.minecraft.world.server.ServerWorld;

/**
 * EffectManager ticks each effect until onTick returns false, then discards it.
 */
public abstract class IEffect {
    // Returns true if the effect must keep going, or false if it must terminate.
    public abstract boolean onTick(ServerWorld world);
}
