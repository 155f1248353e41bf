// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class FMLPlayMessages {
    /** The packet that spawns a mod's entity on the client. */
    public static class SpawnEntity implements IPacket<Object> {
        private final Entity entity;

        public SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
