// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected static final Random field_77697_d = new Random(); // random
    private final int maxStackSize;
    private final ItemGroup group;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.group = properties.group;
    }

    @Override
    public Item func_199767_j() { // asItem
        return this;
    }

    public int func_77639_j() { // getMaxStackSize
        return maxStackSize;
    }

    public ItemGroup func_77640_w() { // getGroup
        return group;
    }

    public String func_77658_a() { // getTranslationKey
        // The game turns any '/' in the path into '.', and gives a placeholder key when no
        // registry name is set; here that case throws.
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    /** The name in the game's language. */
    public ITextComponent func_200295_i(ItemStack stack) { // getDisplayName
        // The game returns an untranslated TranslationTextComponent of getTranslationKey(stack);
        // this stub translates at once and ignores the stack.
        return new StringTextComponent(LanguageMap.func_74808_a().func_74805_b(func_77658_a()));
    }

    public UseAction func_77661_b(ItemStack stack) { // getUseAction
        return UseAction.NONE;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { // onItemRightClick
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    public int func_77626_a(ItemStack stack) { // getUseDuration
        return 0;
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) { // onPlayerStoppedUsing
    }

    public static class Properties {
        private int maxStackSize = 64;
        private ItemGroup group;

        public Item.Properties func_200917_a(int maxStackSize) { // maxStackSize
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties func_200916_a(ItemGroup group) { // group
            this.group = group;
            return this;
        }
    }
}
