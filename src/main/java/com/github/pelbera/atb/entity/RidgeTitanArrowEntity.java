/*
 * The ridge variant of the line-effect arrow. The base class chooses each column along the arrow's
 * heading and finds its surface height, and realizeEffect here only changes blocks above that
 * surface. The spawn-packet constructor does not read the packet and always uses the registered
 * RIDGE_TITAN_ARROW type. The other constructors pass the given type through. getEntityItem names
 * the matching item.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class RidgeTitanArrowEntity extends TitanArrowWithLineEffectEntity {
    public RidgeTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.RIDGE_TITAN_ARROW.get(), world);
    }

    public RidgeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public RidgeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public RidgeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.RIDGE_TITAN_ARROW.get();
    }

    // Throws the ground up along the arrow's heading: for 15 blocks, the surface block is stacked
    // 3 blocks higher (the air or plants above it take its state)
    @Override
    protected void realizeEffect(int x, int y, int z) {
        final World world = this.field_70170_p;
        // The surface state is read once, before the loop, so all three positions above receive
        // the same state.
        final BlockState state = world.func_180495_p(new BlockPos(x, y, z));
        for (int ay = y + 1; ay <= y + 3; ay++) {
            final BlockPos bp = new BlockPos(x, ay, z);
            final Material mat = world.func_180495_p(bp).func_185904_a();
            // Example: grass is the surface at y=64. Positions 65, 66 and 67 become grass if each
            // is air or one of the two listed materials. If 66 holds a solid block, 66 is kept but
            // 67 can still be filled, which leaves a gap in the column.
            if (world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l) {
                world.func_180501_a(bp, state, 3);
            }
        }
    }
}
