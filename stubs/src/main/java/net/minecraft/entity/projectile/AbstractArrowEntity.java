// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * An arrow moves by its motion, losing 0.05 a tick to gravity unless it has none. On its way it hits the first
 * living entity other than its shooter (damage, then arrowHit, then it is gone) or sticks in the first block that
 * is not air and blocks movement (inGround; its motion is then what it had to go to the hit point).
 */
public abstract class AbstractArrowEntity extends Entity {
    protected boolean field_70254_i; // inGround
    public AbstractArrowEntity.PickupStatus field_70251_a = PickupStatus.DISALLOWED; // pickupStatus
    private double damage = 2.0;
    private int knockbackStrength;
    private boolean critical;
    private Entity shooter;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3d direction = new Vec3d(x, y, z).func_72432_b().func_72441_c(rand() * 0.0075 * inaccuracy, rand() * 0.0075 * inaccuracy, rand() * 0.0075 * inaccuracy);
        func_213317_d(direction.func_186678_a(velocity));
        field_70177_z = (float) Math.toDegrees(Math.atan2(-direction.field_72450_a, direction.field_72449_c));
        field_70125_A = (float) Math.toDegrees(Math.asin(-direction.func_72432_b().field_72448_b));
    }

    private double rand() {
        return field_70170_p.field_73012_v.nextGaussian();
    }

    public void func_212361_a(Entity shooter) { // setShooter
        this.shooter = shooter;
    }

    public Entity func_212360_k() { // getShooter
        return shooter;
    }

    public void func_70239_b(double damage) { // setDamage
        this.damage = damage;
    }

    public double func_70242_d() { // getDamage
        return damage;
    }

    public void func_70240_a(int knockbackStrength) { // setKnockbackStrength
        this.knockbackStrength = knockbackStrength;
    }

    public void func_70243_d(boolean critical) { // setIsCritical
        this.critical = critical;
    }

    protected abstract ItemStack func_184550_j(); // getArrowStack

    protected void func_184548_a(LivingEntity living) { // arrowHit
    }

    public void func_70037_a(CompoundNBT compound) { // readAdditional
        damage = compound.func_74762_e("damage");
        field_70254_i = compound.func_74767_n("inGround");
    }

    public void func_213281_b(CompoundNBT compound) { // writeAdditional
        // Written as an int, so a damage of 2.5 is saved and read back as 2; Minecraft stores it
        // as a double.
        compound.func_74768_a("damage", (int) damage);
        compound.func_74757_a("inGround", field_70254_i);
    }

    @Override
    public void func_70071_h_() { // tick
        super.func_70071_h_();
        // An arrow stuck in the ground does nothing more here; Minecraft counts its time in the
        // ground, despawns it after a while and frees it when the block changes.
        if (field_70254_i || field_70128_L) {
            return;
        }
        Vec3d start = func_174791_d();
        Vec3d motion = func_213322_ci();
        int steps = Math.max(1, (int) Math.ceil(motion.func_72433_c() / 0.1));
        Vec3d last = start;
        for (int i = 1; i <= steps; i++) {
            Vec3d point = start.func_72441_c(motion.field_72450_a * i / steps, motion.field_72448_b * i / steps, motion.field_72449_c * i / steps);
            for (LivingEntity living : field_70170_p.<LivingEntity>func_217357_a(LivingEntity.class, func_174813_aQ().func_72321_a(motion).func_186662_g(1.0))) {
                if (living != shooter && living.func_70089_S() && living.func_174813_aQ().func_186662_g(0.3).func_72318_a(point)) {
                    func_70107_b(point.field_72450_a, point.field_72448_b, point.field_72449_c);
                    onEntityHit(living);
                    return;
                }
            }
            BlockPos pos = new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c);
            if (!field_70170_p.func_175623_d(pos) && field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c()) {
                func_70107_b(last.field_72450_a, last.field_72448_b, last.field_72449_c);
                func_213317_d(point.func_72441_c(-start.field_72450_a, -start.field_72448_b, -start.field_72449_c)); // what it still had to go
                field_70254_i = true;
                return;
            }
            last = point;
        }
        func_70107_b(last.field_72450_a, last.field_72448_b, last.field_72449_c);
        // Drag is 0.99 whatever the arrow flies through; Minecraft slows an arrow in water by its
        // water drag instead.
        motion = motion.func_186678_a(0.99);
        func_213317_d(func_189652_ae() ? motion : motion.func_72441_c(0, -0.05, 0));
    }

    private void onEntityHit(LivingEntity living) {
        int amount = (int) Math.ceil(func_213322_ci().func_72433_c() * damage);
        if (critical) {
            amount += field_70170_p.field_73012_v.nextInt(amount / 2 + 2);
        }
        // The source carries neither the arrow nor its shooter, and a burning arrow sets nothing
        // alight, both unlike Minecraft.
        if (living.func_70097_a(new DamageSource("arrow"), amount)) {
            living.func_85034_r(living.func_85035_bI() + 1);
            Vec3d push = new Vec3d(func_213322_ci().field_72450_a, 0, func_213322_ci().field_72449_c).func_72432_b().func_186678_a(knockbackStrength * 0.6);
            if (knockbackStrength > 0) {
                living.func_70024_g(push.field_72450_a, 0.1, push.field_72449_c);
            }
            func_184548_a(living);
            func_70106_y();
        } else {
            func_213317_d(func_213322_ci().func_186678_a(-0.1));
        }
    }

    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
