package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class RiftTitanArrowEntity extends TitanArrowEntity {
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

    @Override
    protected void onHitEntity(LivingEntity entity) {
        realizeLineEffect();
    }

    @Override
    protected void onHitGround() {
        realizeLineEffect();
    }

    // Tears the ground open along the arrow's heading: for 15 blocks, a trench whose solid blocks
    // from the surface down 5 blocks become air (bedrock stays)
    private void realizeLineEffect() {
        final World world = this.field_70170_p;
        final Vec3d pos = this.func_174791_d();
        final Vec3d heading = new Vec3d(this.func_213322_ci().field_72450_a, 0, this.func_213322_ci().field_72449_c).func_72432_b();
        for (int i = 0; i < 15; i++) {
            final int x = (int) Math.floor(pos.field_72450_a + heading.field_72450_a * i);
            final int z = (int) Math.floor(pos.field_72449_c + heading.field_72449_c * i);
            // the surface: the first block that blocks movement, from a little above the arrow down
            int surface = (int) Math.floor(pos.field_72448_b) + 3;
            while (surface > 0 && !world.func_180495_p(new BlockPos(x, surface, z)).func_185904_a().func_76230_c()) {
                surface--;
            }
            for (int y = surface; y > surface - 5 && y > 0; y--) {
                final BlockPos bp = new BlockPos(x, y, z);
                if (world.func_180495_p(bp).func_185904_a().func_76230_c() && world.func_180495_p(bp).func_177230_c() != Blocks.field_150357_h) {
                    world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
        }
    }
}
