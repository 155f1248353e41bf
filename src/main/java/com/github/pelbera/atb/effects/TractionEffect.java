/*
 * Every tick, pulls living entities within 10 blocks per axis of a fixed epicenter toward it, and
 * broadcasts an AddParticlesMessage there to all clients. It stays active for 349 ticks, with time
 * running from 0 to 348.
 */
package com.github.pelbera.atb.effects;

import com.github.pelbera.atb.ModEventSubscriber;
import com.github.pelbera.atb.network.AddParticlesMessage;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

public class TractionEffect extends IEffect {

    private Vec3d epicenter;
    private int time;

    public TractionEffect(ServerWorld world, Vec3d initPos) {

        this.epicenter = initPos;
        this.time = 0;
    }

    @Override
    public boolean onTick(ServerWorld world) {
        if (this.time == 349) {
            return false;
        }

        double x = this.epicenter.func_82615_a();
        double y = this.epicenter.func_82617_b();
        double z = this.epicenter.func_82616_c();

        // Only LivingEntity instances are gathered.
        List<Entity> entities = world.func_217357_a(LivingEntity.class, new AxisAlignedBB(x-10, y-10, z-10, x+10, y+10, z+10));
        for (Entity e : entities) {

            Vec3d epos = e.func_174791_d();

            double dx = x - epos.field_72450_a;
            double dy = y - epos.field_72448_b;
            double dz = z - epos.field_72449_c;
            
            // Dividing by ten times the distance gives every pull a length of 0.1 toward the
            // epicenter. Example: an offset of (3, 0, 4) has length 5, so the pull is (0.06, 0,
            // 0.08).
            double norm = 10.0*Math.sqrt(dx*dx+dy*dy+dz*dz);
            dx = dx/norm;
            dy = dy/norm;
            dz = dz/norm;

            // A player's pull goes to that player's client as a message. Any other entity gets
            // func_70024_g on the server.
            if (e instanceof ServerPlayerEntity) {
                ModEventSubscriber.simpleChannel.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity)e), new AddPlayerVelocityMessage(dx, dy, dz));
            }
            else {
                e.func_70024_g(dx, dy, dz);
            }
        }
        // Sent once per tick to every connected player, not only those nearby.
        ModEventSubscriber.simpleChannel.send(PacketDistributor.ALL.noArg(), new AddParticlesMessage(x, y, z));

        this.time++;
        return true;
    }

    
}
