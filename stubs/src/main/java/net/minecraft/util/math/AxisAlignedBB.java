// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c; // minX, minY, minZ
    public final double field_72336_d, field_72337_e, field_72334_f; // maxX, maxY, maxZ

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public boolean func_72326_a(AxisAlignedBB other) { // intersects
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
                && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
                && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    public boolean func_72318_a(Vec3d v) { // contains
        return v.field_72450_a >= field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b >= field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c >= field_72339_c && v.field_72449_c < field_72334_f;
    }

    public AxisAlignedBB func_72321_a(Vec3d v) { // expand
        return new AxisAlignedBB(Math.min(field_72340_a, field_72340_a + v.field_72450_a), Math.min(field_72338_b, field_72338_b + v.field_72448_b),
                Math.min(field_72339_c, field_72339_c + v.field_72449_c), Math.max(field_72336_d, field_72336_d + v.field_72450_a),
                Math.max(field_72337_e, field_72337_e + v.field_72448_b), Math.max(field_72334_f, field_72334_f + v.field_72449_c));
    }

    public AxisAlignedBB func_186662_g(double value) { // grow
        return new AxisAlignedBB(field_72340_a - value, field_72338_b - value, field_72339_c - value,
                field_72336_d + value, field_72337_e + value, field_72334_f + value);
    }
}
