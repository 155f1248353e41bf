/*
 * Arrow that, when it hits an entity or the ground, scatters five to ten PsionicChickenEntity
 * instances on a ring about 10 blocks around its position. Both hit hooks from TitanArrowEntity
 * call spawnPsionicChickens. For each chicken it picks a column by random angle, searches
 * vertically from the arrow's height for a cell canHostChicken accepts, and spawns only if such a
 * cell is found.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class PsionicTitanArrowEntity extends TitanArrowEntity {
    /**
     * The packet argument is not read; the type always comes from
     * ModEntityTypes.PSIONIC_TITAN_ARROW.
     */
    public PsionicTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.PSIONIC_TITAN_ARROW.get(), world);
    }

    public PsionicTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public PsionicTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z,
                                World world) {
        super(type, x, y, z, world);
    }

    public PsionicTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity entity, World world) {
        super(type, entity, world);
    }

    /**
     * Accepts a position when func_175623_d reports true for it or its material is either of the
     * two listed Material constants; this same test steers both search loops and the final spawn
     * decision.
     */
    private static boolean canHostChicken(World world, BlockPos bp) {
        Material mat = world.func_180495_p(bp).func_185904_a();
        return world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l;
    }

    private void spawnPsionicChickens() {
        World world = this.field_70170_p;
        Vec3d pos = this.func_174791_d();
        // Math.random() is in [0,1), so this gives 5 to 10 chickens: 0.99 yields 5 + floor(5.94) =
        // 10, 0.0 yields 5.
        final int chickens = (int)(5 + Math.floor(Math.random() * 6));
        for (int i = 0; i < chickens; i++) {
            final double angle = Math.random() * 2 * 3.1415;
            // Offsets are rounded to whole blocks at distance 10, e.g. angle 0 gives +10 on x and
            // 0 on z. The (int) cast truncates toward zero, so an x of -12.5 becomes -12, not -13.
            final int x = (int) (pos.field_72450_a + Math.round(10 * Math.cos(angle)));
            final int y = (int) pos.field_72448_b;
            final int z = (int) (pos.field_72449_c + Math.round(10 * Math.sin(angle)));
            BlockPos bp = new BlockPos(x, y, z);
            // Applies func_177977_b while each visited cell passes canHostChicken, at most five
            // times; at the first failing cell it applies func_177984_a once and stops.
            for (int j = 0; j < 5; j++) {
                if (!canHostChicken(world, bp)) {
                    bp = bp.func_177984_a();
                    break;
                }
                bp = bp.func_177977_b();
            }
            // If the first loop ended on a failing cell, tries up to five func_177984_a steps,
            // stopping at the first accepted cell.
            if (!canHostChicken(world, bp)) {
                for (int j = 0; j < 5; j++) {
                    bp = bp.func_177984_a();
                    if (canHostChicken(world, bp)) {
                        break;
                    }
                }
            }
            // Checked again because both loops can end on a rejected cell; then this angle spawns
            // nothing, so fewer chickens than drawn may appear.
            if (canHostChicken(world, bp)) {
                PsionicChickenEntity chickenEntity =
                        new PsionicChickenEntity(world, bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                world.func_217376_c(chickenEntity);
            }
        }
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.PSIONIC_TITAN_ARROW.get();
    }

    @Override
    protected void onHitEntity(LivingEntity targetEntity) {
        spawnPsionicChickens();
    }

    @Override
    protected void onHitGround() {
        spawnPsionicChickens();
    }
}
