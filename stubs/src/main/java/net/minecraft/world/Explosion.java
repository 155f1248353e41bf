// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Clears the blocks within its strength (bedrock stays) and hurts and pushes the living entities within twice of it. */
public class Explosion {
    public enum Mode {
        NONE, BREAK, DESTROY
    }

    public static final DamageSource EXPLOSION = new DamageSource("explosion");

    private final World world;
    private final Entity exploder;
    private final double x, y, z;
    private final float size;
    private final Mode mode;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }

    public void func_77278_a() { // doExplosionA
        double reach = size * 2.0;
        Vec3d center = new Vec3d(x, y, z);
        // Only living entities count, and blocks between them and the centre do not shield them;
        // the game reaches every entity and scales damage by exposure.
        for (LivingEntity entity : world.<LivingEntity>func_217357_a(LivingEntity.class, new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double distance = entity.func_174791_d().func_72438_d(center);
            if (entity != exploder && distance <= reach) {
                double impact = 1.0 - distance / reach;
                entity.func_70097_a(EXPLOSION, (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
                Vec3d push = entity.func_174791_d().func_72441_c(-x, -y, -z).func_72432_b().func_186678_a(impact);
                entity.func_70024_g(push.field_72450_a, push.field_72448_b, push.field_72449_c);
            }
        }
    }

    /**
     * Block resistance, drops and particles are ignored: for both BREAK and DESTROY, each non-air,
     * non-bedrock block within size becomes air.
     */
    public void func_77279_a(boolean spawnParticles) { // doExplosionB
        if (mode == Mode.NONE) {
            return;
        }
        int r = (int) Math.ceil(size);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    boolean inside = dx * dx + dy * dy + dz * dz <= size * size;
                    if (inside && !world.func_175623_d(pos) && world.func_180495_p(pos).func_177230_c() != Blocks.field_150357_h) {
                        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                    }
                }
            }
        }
    }
}
