// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0); // EMPTY

    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { // getItem
        // Gives null for EMPTY, where the game gives air for every empty stack.
        return item;
    }

    public boolean func_190926_b() { // isEmpty
        // Unlike the game, an air item alone does not make the stack empty.
        return this == field_190927_a || item == null || count <= 0;
    }

    public int func_190916_E() { // getCount
        return func_190926_b() ? 0 : count;
    }

    public void func_190918_g(int amount) { // shrink
        count -= amount;
    }

    public void func_190917_f(int amount) { // grow
        count += amount;
    }

    public int func_77976_d() { // getMaxStackSize
        return item.func_77639_j();
    }

    public int func_77988_m() { // getUseDuration
        return item.func_77626_a(this);
    }

    public void func_77974_b(World world, LivingEntity entity, int timeLeft) { // onPlayerStoppedUsing
        item.func_77615_a(this, world, entity, timeLeft);
    }

    public void func_77966_a(Enchantment enchantment, int level) { // addEnchantment
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : count + " " + item.func_200295_i(this).getString() + " (" + item.getRegistryName() + ")";
    }
}
