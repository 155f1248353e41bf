// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity entity, World world) {
        super(entity, world);
    }

    @Override
    protected double distanceLeft(Vec3d destination) {
        return destination.func_72438_d(field_75515_a.func_174791_d());
    }
}
