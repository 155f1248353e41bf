/*
 * Turns a released draw into a shot for every titan bow. The time the bow was held sets the speed,
 * an arrow is taken from the first matching inventory slot unless none is needed, and the subclass
 * supplies the projectile through createArrowEntity. The charge count depends on the 72000-tick
 * use length set in TitanBowItemBase.
 */
package com.github.pelbera.atb.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TitanBowItem extends TitanBowItemBase {
    public abstract AbstractArrowEntity createArrowEntity(LivingEntity entity, World world);

    @Override
    public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
        // Does nothing unless the world is not remote and the shooter is a server player.
        if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
            // This is the number of ticks held, because the use starts at 72000. It is capped at
            // 25, and a draw of 9 ticks or fewer fires nothing.
            int charge = 72000 - timeLeft;
            if (charge > 25) {
                charge = 25;
            }
            if (charge > 9) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                // No arrow is taken when the abilities flag field_75098_d is set or the bow has
                // any level of the checked enchantment.
                boolean consumesArrow = !entity.field_71075_bZ.field_75098_d && EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemstack) <= 0;
                int slotID = -1;
                if (consumesArrow) {
                    // Finds the first main-inventory slot that holds this bow's arrow item; slotID
                    // stays -1 if there is none.
                    for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
                        ItemStack stack = entity.field_71071_by.field_70462_a.get(i);
                        if (stack != null && stack.func_77973_b() == getArrowItem()) {
                            slotID = i;
                            break;
                        }
                    }
                }
                // With no arrow needed and none found, the release is ignored.
                if (!consumesArrow || (slotID != -1)) {
                    AbstractArrowEntity arrowEntity = createArrowEntity(entity, world);
                    // For example, a charge of 10 gives 0.2 + 0.7 = 0.9, and the cap of 25 gives
                    // 1.25 + 1.75 = 3.0.
                    float arrowSpeed = (1.25F * (charge * charge) / 625.0F + 1.75F * charge / 25.0F);
                    arrowEntity.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, arrowSpeed, 0);
                    arrowEntity.func_212361_a(entity);
                    arrowEntity.func_174810_b(true); // setSilent
                    arrowEntity.func_70243_d(false); // setIsCritical
                    arrowEntity.func_70239_b(100.0); // setDamage
                    arrowEntity.func_70240_a(5); // setKnockbackStrength
                    arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                    Vec3d pos = entity.func_174791_d();
                    // The pitch is 1 / (r * 0.5 + 1) + 0.5, which falls in (1.167, 1.5] for r in
                    // [0, 1).
                    world.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
                            SoundCategory.PLAYERS, 1, 1 / (field_77697_d.nextFloat() * 0.5f + 1) + 0.5f);
                    if (consumesArrow) {
                        // Reads the slot found above, takes away one item, and removes the stack
                        // once it is empty.
                        ItemStack stack = entity.field_71071_by.func_70301_a(slotID);
                        stack.func_190918_g(1);
                        if (stack.func_190926_b()) {
                            entity.field_71071_by.func_184437_d(stack);
                        }
                    }
                    world.func_217376_c(arrowEntity);
                }
            }
        }
    }
}
