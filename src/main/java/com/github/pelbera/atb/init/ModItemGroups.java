package com.github.pelbera.atb.init;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public final class ModItemGroups {
    // the mod's creative tab, with the titan sigil as its icon
    public static final ItemGroup ATB_ITEMS_GROUP = new ItemGroup("atb") {
        @Override
        public ItemStack func_78016_d() { // createIcon
            return new ItemStack(ModItems.TITAN_SIGIL.get());
        }
    };
}
