// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;

/** The client: its world and its player, once it has joined a server. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g; // player
    public ClientWorld field_71441_e; // world

    public static Minecraft func_71410_x() { // getInstance
        return INSTANCE;
    }
}
