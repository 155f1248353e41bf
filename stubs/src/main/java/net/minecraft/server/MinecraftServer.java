// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.server;

import java.io.File;

import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/** The server: one world, its commands, and the ticks, each told to Forge before and after the world ticks. */
public class MinecraftServer {
    private final Commands commandManager = new Commands();
    private final ServerWorld world;

    public MinecraftServer(File worldFolder) {
        this.world = new ServerWorld(worldFolder);
    }

    public Commands func_195571_aL() { // getCommandManager
        return commandManager;
    }

    public ServerWorld getWorld() {
        return world;
    }

    public void startServer() {
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
    }

    public void func_71217_p(java.util.function.BooleanSupplier hasTimeLeft) { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
        world.func_72835_b(hasTimeLeft);
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
    }
}
