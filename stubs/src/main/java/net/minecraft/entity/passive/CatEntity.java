// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraft.world.World;

public class CatEntity extends CreatureEntity {
    public CatEntity(EntityType<? extends CatEntity> type, World world) {
        super(type, world);
    }

    @Override
    public float func_110138_aP() { // getMaxHealth
        return 10.0f;
    }

    @Override
    public float getAttackDamage() {
        return 3.0f;
    }

    @Override
    public float func_70689_ay() { // getAIMoveSpeed
        return 0.3f;
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
