// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Leads the mob in a straight line to its destination through its move controller; the path ends there. */
public class PathNavigator {
    protected final MobEntity field_75515_a; // entity
    protected final World field_75513_b; // world
    private Vec3d destination;
    private double speed;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) { // tryMoveToXYZ
        this.destination = new Vec3d(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) { // tryMoveToEntityLiving
        return func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
    }

    public boolean func_75500_f() { // noPath
        return destination == null;
    }

    public void func_75499_g() { // clearPath
        destination = null;
    }

    /** The distance left to the destination; on the ground only the horizontal one counts. */
    protected double distanceLeft(Vec3d destination) {
        double dx = destination.field_72450_a - field_75515_a.func_226277_ct_();
        double dz = destination.field_72449_c - field_75515_a.func_226281_cx_();
        return Math.sqrt(dx * dx + dz * dz);
    }

    public void func_75501_e() { // tick
        if (destination != null) {
            if (distanceLeft(destination) < 0.5) {
                destination = null;
            } else {
                field_75515_a.func_70605_aq().func_75642_a(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c, speed);
            }
        }
    }
}
