// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext {
    private final World world;
    private final PlayerEntity player;
    private final ItemStack stack;
    private final BlockPos pos;

    public BlockItemUseContext(World world, PlayerEntity player, ItemStack stack, BlockPos pos) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
    }

    public World func_195991_k() { // getWorld
        return world;
    }

    public PlayerEntity func_195999_j() { // getPlayer
        return player;
    }

    public ItemStack func_195996_i() { // getItem
        return stack;
    }

    public BlockPos func_195995_a() { // getPos
        return pos;
    }

    public Direction func_195992_f() { // getPlacementHorizontalFacing
        return player.func_184172_bi();
    }
}
