/*
 * Writes ENERGY_BLOCK into cells around the arrow through the parent's sphere hooks, with radius
 * 3. The item and the constructors follow the same pattern as the other titan arrows.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class EnergyTitanArrowEntity extends TitanArrowWithSphereEffectEntity {

    /**
     * The packet is ignored; the type is taken from ENERGY_TITAN_ARROW.
     */
    public EnergyTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.ENERGY_TITAN_ARROW.get(), world);
    }

    public EnergyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public EnergyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public EnergyTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.ENERGY_TITAN_ARROW.get();
    }

    @Override
    protected int getSphereRadius() {
        return 3;
    }

    @Override
    protected void realizeEffect(int x, int y, int z, int xt, int yt, int zt) {
        final World world = this.field_70170_p;
        final BlockPos bp = new BlockPos(xt, yt, zt);
        final Material mat = world.func_180495_p(bp).func_185904_a();
        if (world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l) {
            // This is the only line that differs from the darkness and doom arrows; changing the
            // test above changes behaviour for this arrow alone.
            world.func_180501_a(bp, ModBlocks.ENERGY_BLOCK.get().func_176223_P(), 3);
        }
    }
}
