// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
