/*
 * Matches this bow with the incendiary arrow: createArrowEntity creates an
 * IncendiaryTitanArrowEntity owned by the shooter, and getArrowItem returns the
 * INCENDIARY_TITAN_ARROW item registered in ModItems.
 */
package com.github.pelbera.atb.item;

import com.github.pelbera.atb.entity.IncendiaryTitanArrowEntity;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public final class IncendiaryTitanBowItem extends TitanBowItem {
  @Override
  public AbstractArrowEntity createArrowEntity(LivingEntity entity, World world) {
    // A fresh arrow entity is made for every call, in the given world.
    return new IncendiaryTitanArrowEntity(ModEntityTypes.INCENDIARY_TITAN_ARROW.get(), entity, world);
  }

  @Override
  public Item getArrowItem() {
    return ModItems.INCENDIARY_TITAN_ARROW.get();
  }
}
