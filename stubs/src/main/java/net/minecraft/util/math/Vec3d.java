// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0); // ZERO
    public final double field_72450_a; // x
    public final double field_72448_b; // y
    public final double field_72449_c; // z

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public double func_82615_a() { // getX
        return field_72450_a;
    }

    public double func_82617_b() { // getY
        return field_72448_b;
    }

    public double func_82616_c() { // getZ
        return field_72449_c;
    }

    public Vec3d func_72441_c(double x, double y, double z) { // add
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_216372_d(double x, double y, double z) { // mul
        return new Vec3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    public Vec3d func_186678_a(double factor) { // scale
        return func_216372_d(factor, factor, factor);
    }

    public double func_72433_c() { // length
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    public Vec3d func_72432_b() { // normalize
        double length = func_72433_c();
        return length < 1.0E-4 ? field_186680_a : func_186678_a(1.0 / length);
    }

    public double func_72438_d(Vec3d other) { // distanceTo
        return func_72441_c(-other.field_72450_a, -other.field_72448_b, -other.field_72449_c).func_72433_c();
    }

    @Override
    public String toString() {
        // Rounds to two decimals, where the game prints each coordinate in full.
        return String.format("(%.2f, %.2f, %.2f)", field_72450_a, field_72448_b, field_72449_c);
    }
}
