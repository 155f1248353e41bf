// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197590_A = new BasicParticleType(); // INSTANT_EFFECT
}
