// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Main inventory (36 slots, 0-8 the hotbar), armour (4) and off hand (1), numbered in that order. */
public class PlayerInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a); // mainInventory
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a); // armorInventory
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a); // offHandInventory
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c; // currentItem

    public ItemStack func_70448_g() { // getCurrentItem
        return field_70462_a.get(field_70461_c);
    }

    public int func_70302_i_() { // getSizeInventory
        return 41;
    }

    public ItemStack func_70301_a(int index) { // getStackInSlot
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void func_184437_d(ItemStack stack) { // deleteStack
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
            }
        }
    }

    /** Fills stacks of the same item, then empty main slots; true when all of the stack went in. */
    public boolean func_70441_a(ItemStack stack) { // addItemStackToInventory
        if (stack.func_190926_b()) {
            return false;
        }
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                if (pass == 0 && !slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()) {
                    int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                } else if (pass == 1 && slot.func_190926_b()) {
                    int moved = Math.min(stack.func_190916_E(), stack.func_77976_d());
                    field_70462_a.set(i, new ItemStack(stack.func_77973_b(), moved));
                    stack.func_190918_g(moved);
                }
            }
        }
        return stack.func_190926_b();
    }
}
