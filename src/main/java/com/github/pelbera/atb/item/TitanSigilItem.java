/*
 * A plain item with no behaviour of its own, stacking to 64 and listed in the mod's item group.
 */
package com.github.pelbera.atb.item;

import com.github.pelbera.atb.init.ModItemGroups;

import net.minecraft.item.Item;

public final class TitanSigilItem extends Item {
    public TitanSigilItem() {
        super(new Item.Properties().func_200917_a(64).func_200916_a(ModItemGroups.ATB_ITEMS_GROUP));
    }
}
