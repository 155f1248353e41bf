// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.effect;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Strikes on its first tick: fire where it falls (unless an effect only), 5 damage and fire to the living entities within 3 blocks. */
public class LightningBoltEntity extends Entity {
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
    private final boolean effectOnly;

    public LightningBoltEntity(World world, double x, double y, double z, boolean effectOnly) {
        super(EntityType.field_200728_aG, world);
        func_70107_b(x, y, z);
        this.effectOnly = effectOnly;
    }

    @Override
    public void func_70071_h_() { // tick
        super.func_70071_h_();
        if (field_70173_aa == 1 && !effectOnly) {
            BlockPos pos = new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
            if (field_70170_p.func_175623_d(pos)) {
                field_70170_p.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
            }
            for (LivingEntity living : field_70170_p.<LivingEntity>func_217357_a(LivingEntity.class, func_174813_aQ().func_186662_g(3.0))) {
                living.func_70097_a(LIGHTNING_BOLT, 5.0f);
                living.func_70015_d(8);
            }
        }
        if (field_70173_aa >= 2) {
            func_70106_y();
        }
    }

    @Override
    public IPacket<?> func_213297_N() { // createSpawnPacket
        return null;
    }
}
