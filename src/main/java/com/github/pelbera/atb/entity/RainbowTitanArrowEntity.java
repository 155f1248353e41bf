/*
 * Arrow that lays a trail of RAINBOW_RED_BLOCK behind itself while in flight, through the onTick
 * hook TitanArrowEntity calls on each tick where func_201670_d is false. It overrides neither hit
 * hook, so landing only triggers the base class behaviour.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class RainbowTitanArrowEntity extends TitanArrowEntity {
    public RainbowTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.RAINBOW_TITAN_ARROW.get(), world);
    }

    public RainbowTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public RainbowTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z,
                                World world) {
        super(type, x, y, z, world);
    }

    public RainbowTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity entity, World world) {
        super(type, entity, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.RAINBOW_TITAN_ARROW.get();
    }

    @Override
    protected void onTick() {
        World world = this.field_70170_p;
        if (!world.func_201670_d()) {
            Entity entity = this.func_212360_k();
            // The trail starts once the arrow is more than 5 blocks horizontally from the entity
            // func_212360_k returns, or at once if that is null; height difference is ignored.
            boolean spawning = false;
            if (entity != null) {
                double dx = this.func_226277_ct_() - entity.func_226277_ct_();
                double dz = this.func_226281_cx_() - entity.func_226281_cx_();
                double hdist = Math.sqrt(dx * dx + dz * dz);
                if (hdist > 5.0f)
                    spawning = true;
            } else { // entity == null
                spawning = true;
            }

            if (spawning) {
                Vec3d mot = this.func_213322_ci();
                // Horizontal speed; dividing by it gives a unit direction, e.g. motion (3, y, 4)
                // gives hnorm 5, dx 0.6, dz 0.8.
                double hnorm = Math.sqrt(mot.field_72450_a * mot.field_72450_a + mot.field_72449_c * mot.field_72449_c);
                double dx = mot.field_72450_a / hnorm;
                double dz = mot.field_72449_c / hnorm;
                // Runs for i = 4, 3, 2, placing cells 4, 3 and 2 blocks behind the arrow and one
                // block lower; with motion (3, y, 4) the first offset is (-2.4, -1, -3.2). The
                // hnorm > 0 test skips the loop when horizontal motion is zero, where dx and dz
                // came from 0/0 and are NaN.
                for (int i = 4; i > 1 && hnorm > 0; i--) {
                    BlockPos bp = new BlockPos(this.func_226277_ct_() - i * dx, this.func_226278_cu_() - 1, this.func_226281_cx_() - i * dz);
                    final Material mat = world.func_180495_p(bp).func_185904_a();
                    // Only empty cells or the two listed materials are replaced, so solid ground
                    // under the path is left intact.
                    if (world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l) {
                        world.func_180501_a(bp, ModBlocks.RAINBOW_RED_BLOCK.get().func_176223_P(), 3);
                    }
                }
            }
        }
    }
}
