// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect func_188419_a() { // getPotion
        return potion;
    }

    public int func_76459_b() { // getDuration
        return duration;
    }

    public int func_76458_c() { // getAmplifier
        return amplifier;
    }

    /** Counts down one tick; false once it has run out. */
    public boolean tick() {
        // Always counts down, so duration goes below zero. Minecraft stops at zero and applies the
        // effect each tick.
        return --duration > 0;
    }

    @Override
    public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
