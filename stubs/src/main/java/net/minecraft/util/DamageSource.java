// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76368_d = new DamageSource("inWall"); // IN_WALL
    public static final DamageSource field_76377_j = new DamageSource("generic"); // GENERIC
    public static final DamageSource field_76376_m = new DamageSource("magic"); // MAGIC
    public static final DamageSource field_76370_b = new DamageSource("onFire"); // ON_FIRE

    public final String field_76373_n; // damageType

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
