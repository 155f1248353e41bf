// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraft.world.World;

public class ChickenEntity extends CreatureEntity {
    public ChickenEntity(EntityType<? extends ChickenEntity> type, World world) {
        super(type, world);
    }

    @Override
    public float func_110138_aP() { // getMaxHealth
        return 4.0f;
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
