/*
 * Uses the host's client side, the Minecraft instance with its client world and player, to check
 * what reaches the client: a traction arrow pulling nearby entities while the client's player gets
 * velocity and the client world particles, both messages arriving over the channel with their
 * values, the channel's protocol version check, and that each atb entity type has a renderer whose
 * texture is a resource on the classpath.
 */
package com.github.pelbera.atb.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.ModEventSubscriber;
import com.github.pelbera.atb.TestHost;
import com.github.pelbera.atb.network.AddParticlesMessage;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ClientSideTest {

    @Test
    void aTractionArrowPullsTheEntitiesNearItAndTheClientGetsVelocityAndParticles() {
        TestHost host = new TestHost();
        Minecraft client = Minecraft.func_71410_x();
        // Shoots the traction bow at pitch 30 and yaw 0 after 20 ticks of drawing; the result is
        // where the arrow ended up.
        Vec3d landed = host.shoot("traction", 30, 0, 20);
        // An anonymous LivingEntity whose func_213297_N returns null, set 5 blocks along +x from
        // where the arrow landed.
        LivingEntity other = host.add(new LivingEntity(EntityType.field_200729_aH, host.host.world) {
            @Override
            public IPacket<?> func_213297_N() {
                return null;
            }
        }, landed.field_72450_a + 5, 64, landed.field_72449_c);
        double before = other.func_174791_d().func_72438_d(landed);
        int particles = client.field_71441_e.getParticles().size();
        host.run("tick 10");
        assertTrue(other.func_174791_d().func_72438_d(landed) < before, "pulled toward the centre");
        assertTrue(client.field_71439_g.func_213322_ci().func_72433_c() > 0, "the client's player was pulled");
        // 10 ticks at 10 particles each make exactly 100 more.
        assertEquals(particles + 100, client.field_71441_e.getParticles().size(), "10 particles a tick");
    }

    @Test
    void bothMessagesKeepTheirValuesOverTheChannel() {
        TestHost host = new TestHost();
        Minecraft client = Minecraft.func_71410_x();
        // Sent only to the host's player; the velocity prints with two decimals, so -1.5 shows as
        // -1.50.
        ModEventSubscriber.simpleChannel.send(PacketDistributor.PLAYER.with(() -> host.host.player), new AddPlayerVelocityMessage(0.25, -1.5, 3.0));
        assertEquals("(0.25, -1.50, 3.00)", client.field_71439_g.func_213322_ci().toString());
        ModEventSubscriber.simpleChannel.send(PacketDistributor.ALL.noArg(), new AddParticlesMessage(10, 70, -20));
        List<Vec3d> particles = client.field_71441_e.getParticles();
        assertEquals(10, particles.size());
        for (Vec3d p : particles) {
            // Each particle lies within 1 block on x and z and 2.5 on y of (10, 70, -20); the z
            // test adds 20 because the centre is negative.
            assertTrue(Math.abs(p.field_72450_a - 10) <= 1 && Math.abs(p.field_72448_b - 70) <= 2.5 && Math.abs(p.field_72449_c + 20) <= 1, p.toString());
        }
    }

    @Test
    void aClientOrServerWithAnotherProtocolVersionIsRefused() {
        new TestHost();
        // Matching versions are accepted; a difference in either argument is refused.
        assertTrue(ModEventSubscriber.simpleChannel.accepts("1.0", "1.0"));
        assertFalse(ModEventSubscriber.simpleChannel.accepts("1.1", "1.0"));
        assertFalse(ModEventSubscriber.simpleChannel.accepts("1.0", "2.0"));
    }

    @Test
    void everyEntityTypeHasARendererWhoseTextureExists() {
        new TestHost();
        int types = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            if (type.getRegistryName().func_110624_b().equals("atb")) {
                types++;
                IRenderFactory<?> factory = RenderingRegistry.getEntityRenderers().get(type);
                assertNotNull(factory, type.getRegistryName().toString());
                @SuppressWarnings("unchecked")
                EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) factory.createRenderFor(new EntityRendererManager());
                // The texture is asked for with a null entity, so each renderer must give its
                // texture without looking at the entity.
                ResourceLocation texture = renderer.func_110775_a(null);
                // Built as /assets/<namespace>/<path>, the location resources use on the
                // classpath.
                String path = "/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
                assertNotNull(ClientSideTest.class.getResource(path), path);
            }
        }
        // 41 renderers, as many as the atb entity types registered.
        assertEquals(41, types);
    }
}
