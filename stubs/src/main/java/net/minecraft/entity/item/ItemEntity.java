// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

/** A stack lying in the world; once its pickup delay is over, a player it touches picks it up. */
public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { // getItem
        return stack;
    }

    public void func_174867_a(int ticks) { // setPickupDelay
        this.pickupDelay = ticks;
    }

    @Override
    public void func_70071_h_() { // tick
        super.func_70071_h_();
        func_70024_g(0, -0.04, 0);
        func_213315_a(func_213322_ci());
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        for (PlayerEntity player : field_70170_p.<PlayerEntity>func_217357_a(PlayerEntity.class, func_174813_aQ().func_186662_g(1.0))) {
            if (player.func_191521_c(stack)) {
                func_70106_y();
                return;
            }
        }
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return null;
    }

    @Override
    public String toString() {
        return stack.toString();
    }
}
