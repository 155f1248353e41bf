/*
 * Places one Blocks.field_150480_ab block where the arrow lands on the ground. Only onHitGround is
 * overridden, so hitting an entity adds nothing in this class. The constructors forward to
 * TitanArrowEntity, and getEntityItem names the BARRAGE_TITAN_ARROW item.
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class BarrageTitanArrowEntity extends TitanArrowEntity {

    /**
     * The packet is ignored; the type comes from the BARRAGE_TITAN_ARROW registry entry.
     */
    public BarrageTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.BARRAGE_TITAN_ARROW.get(), world);
    }

    public BarrageTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public BarrageTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public BarrageTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.BARRAGE_TITAN_ARROW.get();
    }

    @Override
    protected void onHitGround() {
        final World world = this.field_70170_p;
        final Vec3d pos = this.func_174791_d();
        // Flooring before the cast keeps the containing block for negative coordinates too. For
        // example, position (-2.3, 64.9, 5.0) gives block (-3, 64, 5), where a bare cast would
        // give x = -2.
        final int x = (int)Math.floor(pos.field_72450_a);
        final int y = (int)Math.floor(pos.field_72448_b);
        final int z = (int)Math.floor(pos.field_72449_c);
        final BlockPos bp = new BlockPos(x, y, z);

        // An existing block is never overwritten; placement happens only when func_175623_d is
        // true for that cell.
        if (world.func_175623_d(bp)) {
            world.func_180501_a(bp, Blocks.field_150480_ab.func_176223_P(), 3);
        }
    }
}
