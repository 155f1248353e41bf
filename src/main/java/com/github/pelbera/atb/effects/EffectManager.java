/*
 * Holds every active effect in one lazily created instance and advances them together: addEffect
 * appends an effect, and each runEffects call ticks every effect in insertion order, dropping
 * those whose onTick returns false.
 */
package com.github.pelbera.atb.effects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.server.ServerWorld;

public class EffectManager {
    private static EffectManager manager = null;

    public static EffectManager get() {
        // Created on the first get() call; later calls return the same instance.
        if (manager == null) {
            manager = new EffectManager();
        }
        return manager;
    }

    private List<IEffect> effectList;

    private EffectManager() {
        this.effectList = new ArrayList<IEffect>();
    }

    public void addEffect(IEffect effect) {
        this.effectList.add(effect);
    }

    public void runEffects(ServerWorld world) {
        Iterator<IEffect> it = this.effectList.iterator();
        while (it.hasNext()) {
            IEffect effect = it.next();
            // Removal goes through the iterator, so finished effects leave the list during the
            // pass without a ConcurrentModificationException.
            if (!effect.onTick(world)) {
                it.remove();
            }
        }
    }
}
