/*
 * Fires a volley of twenty arrows from one draw, but only when released by a ServerPlayerEntity
 * while world.field_72995_K is false. The draw length sets one shared speed for the whole volley,
 * and each arrow gets its own small random change of direction. When ammunition is required, a
 * matching item must be found in the inventory first. Only one item is taken for all twenty
 * arrows, after the sound plays.
 */
package com.github.pelbera.atb.item;

import com.github.pelbera.atb.entity.BarrageTitanArrowEntity;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings({"unused", "NullableProblems"})
public class BarrageTitanBowItem extends TitanBowItem {
  @Override
  public AbstractArrowEntity createArrowEntity(LivingEntity entity, World world) {
    return new BarrageTitanArrowEntity(ModEntityTypes.BARRAGE_TITAN_ARROW.get(), entity, world);
  }

  @Override
  public Item getArrowItem() {
    return ModItems.BARRAGE_TITAN_ARROW.get();
  }

  @Override
  public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving,
      int timeLeft) {
    if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
      // Draw time counts down from 72000, so releasing at timeLeft 71985 gives 15. A timeLeft
      // above 72000 gives a negative charge, which then fails the test below, so nothing fires.
      int charge = 72000 - timeLeft;
      if (charge > 25) {
        charge = 25;
      }
      if (charge > 9) {
        // Queue up a barrage of arrows
        ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
        // Ammunition is needed unless field_71075_bZ.field_75098_d is set or the bow has any level
        // of Enchantments.field_185312_x.
        boolean consumesArrow = !entity.field_71075_bZ.field_75098_d
            && EnchantmentHelper.func_77506_a(Enchantments.field_185312_x,
            itemstack) <= 0;
        // Stays -1 when no ammunition is needed or none is found. Otherwise it holds the lowest
        // slot in field_70462_a whose item is getArrowItem().
        int slotID = -1;
        if (consumesArrow) {
          for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
            ItemStack stack = entity.field_71071_by.field_70462_a.get(i);
            if (stack != null && stack.func_77973_b() == getArrowItem()) {
              slotID = i;
              break;
            }
          }
        }
        if (!consumesArrow || slotID != -1) {
          // Spawn a spread of arrows
          for (int i = 0; i < 20; i++) {
            AbstractArrowEntity arrowEntity = createArrowEntity(entity, world);
            // The speed grows with the square of the charge and is the same for all twenty arrows.
            // Charge 25 gives 1.25*625/625 + 1.75*25/25 = 3.0, and charge 10 gives 0.2 + 0.7 =
            // 0.9.
            float arrowSpeed = 1.25f * charge * charge / 625.0f + 1.75f * charge / 25.0f;
            // Each axis gets its own offset in [-0.1, 0.1), which scatters the arrows around the
            // look vector.
            float dx = (float) (Math.random() * 0.2 - 0.1);
            float dy = (float) (Math.random() * 0.2 - 0.1);
            float dz = (float) (Math.random() * 0.2 - 0.1);
            arrowEntity.func_70186_c(entity.func_70040_Z().field_72450_a + dx,
                entity.func_70040_Z().field_72448_b + dy,
                entity.func_70040_Z().field_72449_c + dz, arrowSpeed, 0.0f);
            arrowEntity.func_212361_a(entity);
            arrowEntity.func_174810_b(true);
            arrowEntity.func_70243_d(false);
            arrowEntity.func_70239_b(100.0);
            arrowEntity.func_70240_a(5);
            arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            world.func_217376_c(arrowEntity);
          }
          // Play shooting sound effect
          Vec3d pos = entity.func_174791_d();
          // One sound plays for the whole volley. The pitch is 1.0 / (r * 0.5 + 1.0) + 0.5, so a
          // draw r = 0 gives 1.5 and r = 0.5 gives 1.3.
          world.func_184148_a(null, pos.field_72450_a, pos.field_72448_b,
              pos.field_72449_c, ForgeRegistries.SOUND_EVENTS
                  .getValue(new ResourceLocation("entity.arrow.shoot")),
              SoundCategory.PLAYERS, 1.0f, 1.0f / (field_77697_d
                  .nextFloat() * 0.5f + 1.0f) + 0.5f);
          // Consume the arrow if needed
          if (consumesArrow) {
            ItemStack stack = entity.field_71071_by.func_70301_a(slotID);
            stack.func_190918_g(1);
            if (stack.func_190926_b()) {
              entity.field_71071_by.func_184437_d(stack);
            }
          }
        }
      }
    }
  }
}
