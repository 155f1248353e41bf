/*
 * The rift variant of the line-effect arrow. For each column the base class finds, realizeEffect
 * clears blocks downward from the surface. As in the ridge arrow, the spawn-packet constructor
 * always uses the registered RIFT_TITAN_ARROW type, and getEntityItem names the matching item.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class RiftTitanArrowEntity extends TitanArrowWithLineEffectEntity {
    public RiftTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.RIFT_TITAN_ARROW.get(), world);
    }

    public RiftTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public RiftTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public RiftTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.RIFT_TITAN_ARROW.get();
    }

    // Tears the ground open along the arrow's heading: for 15 blocks, a trench whose solid blocks
    // from the surface down 5 blocks become air (bedrock stays)
    @Override
    protected void realizeEffect(int x, int y, int z) {
        final World world = this.field_70170_p;
        // ay runs from y down to y−4 and stays above 0. Example: a surface at 64 clears 64 down to
        // 60, while a surface at 3 clears only 3, 2 and 1.
        for (int ay = y; ay > y - 5 && ay > 0; ay--) {
            final BlockPos bp = new BlockPos(x, ay, z);
            // Only blocks whose material blocks movement are cleared, so non-blocking materials
            // such as liquids and plants stay. Bedrock is excluded by block, not by material.
            if (world.func_180495_p(bp).func_185904_a().func_76230_c() && world.func_180495_p(bp).func_177230_c() != Blocks.field_150357_h) {
                world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }
}
