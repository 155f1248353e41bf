// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** The client's copy of the world; it keeps the particles added to it. */
public class ClientWorld extends World {
    private final List<Vec3d> particles = new ArrayList<>();

    public ClientWorld() {
        super(true);
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
        particles.add(new Vec3d(x, y, z));
    }

    /** Where the particles added so far are. */
    public List<Vec3d> getParticles() {
        return particles;
    }
}
