/*
 * Ties the shared titan bow shot to tornado titan arrows: the entity it spawns and the item it
 * takes from the inventory.
 */
package com.github.pelbera.atb.item;

import com.github.pelbera.atb.entity.TornadoTitanArrowEntity;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public final class TornadoTitanBowItem extends TitanBowItem {
    @Override
    public AbstractArrowEntity createArrowEntity(LivingEntity entity, World world) {
        // A new entity is built from the registered type on each shot, and TitanBowItem then sets
        // its speed, damage and pickup rule.
        return new TornadoTitanArrowEntity(ModEntityTypes.TORNADO_TITAN_ARROW.get(), entity, world);
    }

    @Override
    public Item getArrowItem() {
        return ModItems.TORNADO_TITAN_ARROW.get();
    }
}
