// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.eventbus.api;

public class Event {
}
