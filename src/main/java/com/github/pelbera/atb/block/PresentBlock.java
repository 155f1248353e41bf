package com.github.pelbera.atb.block;

import com.github.pelbera.atb.presents.PresentMechanics;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A present: the player who breaks it gets its sets of bows and arrows where it stood */
public abstract class PresentBlock extends Block {

    public PresentBlock() {
        super(Properties.func_200945_a(Material.field_151580_n).func_200948_a(0.5f, 0.5f));
    }

    protected abstract int getPresentSetsNum();

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) { // onBlockHarvested
        super.func_176208_a(world, pos, state, player);
        if (!world.func_201670_d() && player instanceof ServerPlayerEntity) {
            PresentMechanics.spawnPresentItems(world, (ServerPlayerEntity) player, pos, getPresentSetsNum());
        }
    }

    // enabled: the generation follows the present factories again; disabled: it is overridden with power 0
    public static void setPresentGeneration(World world, boolean enabled) {
        if (enabled) {
            PresentMechanics.resetPresentGenerationOverride(world, null);
        } else {
            PresentMechanics.overridePresentGeneration(world, null, 0);
        }
    }

    public static void setPresentGenerationFrequency(World world, int power) {
        PresentMechanics.overridePresentGeneration(world, null, power);
    }
}
