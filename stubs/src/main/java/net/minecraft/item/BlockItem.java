// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() { // getBlock
        return block;
    }

    @Override
    public String func_77658_a() { // getTranslationKey
        return block.func_149739_a();
    }

    /** Sets the block's state for placement there, then tells the block who placed it. */
    public boolean func_195942_a(BlockItemUseContext context) { // tryPlace
        BlockState state = block.func_196258_a(context);
        if (state == null || !context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11)) {
            return false;
        }
        block.func_180633_a(context.func_195991_k(), context.func_195995_a(), state, context.func_195999_j(), context.func_195996_i());
        return true;
    }
}
