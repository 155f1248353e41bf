package com.github.pelbera.atb.util;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryUtils {

    /**
     * Returns true at the first stack whose item is this exact Item instance; stack size and other
     * stack data are ignored.
     */
    public static boolean hasItem(ServerPlayerEntity player, Item searchingItem) {

        // All the item containers in a player's inventory
        // Just adding the lists for convenience
        List<NonNullList<ItemStack>> invList = Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_184439_c, player.field_71071_by.field_70460_b);

        // The three lists are searched in the order listed, and any match ends the search.
        for (NonNullList<ItemStack> itemList : invList) {
            for (int i = 0; i < itemList.size(); i++) {

                ItemStack stack = itemList.get(i);

                // Iterates through the inventory to find the specific item
                if(stack == null || stack.func_77973_b() != searchingItem) {
                    continue;
                }

                return true;

            }
        }
        return false;
    }
}
