/*
 * Wires the atb mod into Forge. The constructor attaches the block, item and entity type registers
 * to the mod event bus and registers this instance on Forge's game event bus, which is what lets
 * the two subscriber methods receive events. Server start hands the server's command dispatcher to
 * ModCommands. At the end phase of each server world's tick, the effect manager runs first and the
 * present spawner second, both for that world.
 */
package com.github.pelbera.atb;

import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModCommands;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;
import com.github.pelbera.atb.presents.PresentMechanics;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The mod's main class, constructed by Forge */
@Mod("atb")
public final class ATB {

    public static final Logger LOGGER = LogManager.getLogger("atb");

    public ATB() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);
        // Without this call, neither @SubscribeEvent method below is ever invoked, because both
        // listen on the game bus and not on the mod bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        ModCommands.register(event.getCommandDispatcher());
    }

    // effects and present generation run once a server world tick
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // World tick events fire for both phases and on both sides. Checking END and a non-remote
        // world makes the work run once per tick per server world, and it keeps the ServerWorld
        // cast below valid.
        if (event.phase == TickEvent.Phase.END && !event.world.func_201670_d()) { // isRemote
            EffectManager.get().runEffects((ServerWorld) event.world);
            PresentMechanics.SpawnPresent(event.world);
        }
    }
}
