/*
 * Spawns kamikaze bats around the arrow on any hit, entity or ground. spawnKamikazeBats picks a
 * random count. For each bat it picks a random point ten blocks out on a circle and ten blocks up.
 * It then searches upward for a cell that canHostBat accepts, and skips the bat if none is found.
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

public final class BatstrikeTitanArrowEntity extends TitanArrowEntity {

    public BatstrikeTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.BATSTRIKE_TITAN_ARROW.get(), world);
    }

    public BatstrikeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public BatstrikeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public BatstrikeTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.BATSTRIKE_TITAN_ARROW.get();
    }

    /**
     * A cell passes if func_175623_d is true or its material equals either Material constant.
     */
    private static boolean canHostBat(World world, BlockPos bp) {
        final Material mat = world.func_180495_p(bp).func_185904_a();
        return world.func_175623_d(bp) || mat == Material.field_151585_k || mat == Material.field_151582_l;
    }

    private void spawnKamikazeBats() {
        final World world = this.field_70170_p;
        final Vec3d pos = this.func_174791_d();

        // Math.random() is in [0, 1), so the count is 5 to 10; for example, 0.99 gives 5 + 5 = 10.
        final int bats = 5 + (int)Math.floor(Math.random() * 6.0);
        for (int i = 0; i < bats; i++) {
            final double angle = Math.random() * 2.0 * 3.1415;
            // With angle 0 and x = 100.7, round(10 * cos 0) = 10 and the cast gives 110. The cast
            // truncates toward zero, unlike the floor used by the barrage arrow.
            final int x = (int)(pos.field_72450_a + Math.round(10.0 * Math.cos(angle)));
            final int y = (int)pos.field_72448_b + 10;
            final int z = (int)(pos.field_72449_c + Math.round(10.0 * Math.sin(angle)));
            BlockPos bp = new BlockPos(x, y, z);
            // Climb up to 11 blocks looking for a free spot
            for (int j = 0; j < 11; j++) {
                if (canHostBat(world, bp)) {
                    break;
                }
                bp = bp.func_177984_a();
            }
            // The loop can finish its eleventh step without testing the final position, so this
            // re-check covers that cell. It also ensures a bat is never placed in a cell
            // canHostBat rejects.
            if (canHostBat(world, bp)) {
                final KamikazeBatEntity batEntity = new KamikazeBatEntity(world, bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                world.func_217376_c(batEntity);
            }
        }
    }

    @Override
    protected void onHitEntity(LivingEntity entity) {
        spawnKamikazeBats();
    }

    @Override
    protected void onHitGround() {
        spawnKamikazeBats();
    }
}
