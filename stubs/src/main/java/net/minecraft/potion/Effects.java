// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76421_d = new Effect("slowness"); // SLOWNESS
    public static final Effect field_76431_k = new Effect("nausea"); // NAUSEA
    public static final Effect field_76440_q = new Effect("blindness"); // BLINDNESS
    public static final Effect field_76437_t = new Effect("weakness"); // WEAKNESS
    public static final Effect field_76436_u = new Effect("poison"); // POISON
    public static final Effect field_82731_v = new Effect("wither"); // WITHER
    public static final Effect field_188423_x = new Effect("glowing"); // GLOWING
}
