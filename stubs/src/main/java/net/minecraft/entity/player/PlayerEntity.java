// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** A player holds the current hotbar item in the main hand; a dead player stays in the world. */
public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(); // inventory
    public PlayerAbilities field_71075_bZ = new PlayerAbilities(); // abilities
    private final String name;

    public PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world);
        this.name = name;
    }

    public String func_195047_I_() { // getScoreboardName
        return name;
    }

    @Override
    public ItemStack func_184586_b(Hand hand) { // getHeldItem
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) { // setHeldItem
        if (hand == Hand.MAIN_HAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.field_184439_c.set(0, stack);
        }
    }

    public boolean func_191521_c(ItemStack stack) { // addItemStackToInventory
        return field_71071_by.func_70441_a(stack);
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) { // sendStatusMessage
    }

    @Override
    public void func_70645_a(DamageSource cause) { // onDeath
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return null;
    }
}
