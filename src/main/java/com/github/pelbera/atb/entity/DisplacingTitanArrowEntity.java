/*
 * Scatters blocks near the arrow. For each cell passed to realizeEffect that func_175623_d
 * rejects, it copies that cell's block state to a random cell up to nine blocks away on each axis.
 * It then sets the original cell to Blocks.field_150350_a.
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

public final class DisplacingTitanArrowEntity extends TitanArrowWithSphereEffectEntity {

    /**
     * The packet is not read; DISPLACING_TITAN_ARROW supplies the type.
     */
    public DisplacingTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
        super(ModEntityTypes.DISPLACING_TITAN_ARROW.get(), world);
    }

    public DisplacingTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public DisplacingTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public DisplacingTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    protected Item getEntityItem() {
        return ModItems.DISPLACING_TITAN_ARROW.get();
    }

    @Override
    protected int getSphereRadius() {
        return 3;
    }

    @Override
    protected void realizeEffect(int x, int y, int z, int xt, int yt, int zt) {
        final World world = this.field_70170_p;
        final BlockPos bp = new BlockPos(xt, yt, zt);
        if (!world.func_175623_d(bp)) {
            // Math.random() is in [0, 1), so 18r - 9 lies in [-9, 9) and rounds to -9..9 on each
            // axis. For example, r = 0.5 gives offset 0, and r = 0 gives -9. Whatever is at the
            // target cell is overwritten.
            final BlockPos bpt =
                new BlockPos(
                    xt + (int)Math.round(18.0 * Math.random() - 9.0),
                    yt + (int)Math.round(18.0 * Math.random() - 9.0),
                    zt + (int)Math.round(18.0 * Math.random() - 9.0)
                );
            // The copy must come before the clear, because the state of bp is read during this
            // call; in the reverse order the target would get the cleared state. If all three
            // offsets are 0, bpt equals bp and the next line leaves the cell as
            // Blocks.field_150350_a.
            world.func_180501_a(bpt, world.func_180495_p(bp), 3);
            world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
