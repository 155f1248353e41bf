// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/** A bat flies: it has no gravity. */
public class BatEntity extends MobEntity {
    public BatEntity(EntityType<? extends BatEntity> type, World world) {
        super(type, world);
        func_189654_d(true); // setNoGravity
    }

    @Override
    public float func_110138_aP() { // getMaxHealth
        return 6.0f;
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
