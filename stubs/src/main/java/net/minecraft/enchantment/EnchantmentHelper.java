// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) { // getEnchantmentLevel
        return stack.func_190926_b() ? 0 : stack.getEnchantmentLevel(enchantment);
    }
}
