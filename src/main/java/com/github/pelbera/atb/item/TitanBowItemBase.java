/*
 * Gives titan bows their shared bow handling: single-stack items in the mod's group that start a
 * bow-style draw on use and can be held for up to 72000 ticks. The arrow item is left to
 * subclasses.
 */
package com.github.pelbera.atb.item;

import com.github.pelbera.atb.init.ModItemGroups;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class TitanBowItemBase extends Item {
    public TitanBowItemBase() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroups.ATB_ITEMS_GROUP));
    }

    public abstract Item getArrowItem();

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
        // Starts using the item in this hand and returns success with the held stack, so the draw
        // begins.
        entity.func_184598_c(hand);
        return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
    }

    @Override
    public int func_77626_a(ItemStack itemstack) {
        // The maximum use length; TitanBowItem subtracts the remaining ticks from this value to
        // get the charge.
        return 72000;
    }
}
