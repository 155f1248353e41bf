// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity;

import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;

/** A thing in the world with a position, a motion, a box sized by its type, fire and a tick. */
public abstract class Entity {
    private static int nextEntityID;

    private final EntityType<?> type;
    private int entityId = nextEntityID++;
    public World field_70170_p; // world
    private double posX, posY, posZ;
    public double field_70169_q; // prevPosX
    public double field_70167_r; // prevPosY
    public double field_70166_s; // prevPosZ
    private Vec3d motion = Vec3d.field_186680_a;
    public float field_70177_z; // rotationYaw
    public float field_70125_A; // rotationPitch
    public boolean field_70122_E; // onGround
    public boolean field_70156_m; // preventEntitySpawning
    public boolean field_70128_L; // removed
    public int field_70173_aa; // ticksExisted
    private int fire;
    private boolean silent;
    private boolean noGravity;
    private AxisAlignedBB boundingBox;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public EntityType<?> func_200600_R() { // getType
        return type;
    }

    public int func_145782_y() { // getEntityId
        return entityId;
    }

    public void func_145769_d(int id) { // setEntityId
        this.entityId = id;
    }

    public void func_70107_b(double x, double y, double z) { // setPosition
        posX = x;
        posY = y;
        posZ = z;
        double w = type.getWidth() / 2;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void func_225653_b_(double x, double y, double z) { // moveForced
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) { // setPositionAndUpdate
        func_70107_b(x, y, z);
    }

    public final Vec3d func_174791_d() { // getPositionVec
        return new Vec3d(posX, posY, posZ);
    }

    public final double func_226277_ct_() { // getPosX
        return posX;
    }

    public final double func_226278_cu_() { // getPosY
        return posY;
    }

    public final double func_226281_cx_() { // getPosZ
        return posZ;
    }

    public AxisAlignedBB func_174813_aQ() { // getBoundingBox
        return boundingBox;
    }

    public Vec3d func_213322_ci() { // getMotion
        return motion;
    }

    public void func_213317_d(Vec3d motion) { // setMotion
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) { // setMotion
        func_213317_d(new Vec3d(x, y, z));
    }

    public void func_70024_g(double x, double y, double z) { // addVelocity
        func_213317_d(motion.func_72441_c(x, y, z));
    }

    public void func_70016_h(double x, double y, double z) { // setVelocity
        func_213293_j(x, y, z);
    }

    public final float func_70047_e() { // getEyeHeight
        return type.getHeight() * 0.85f;
    }

    public Vec3d func_70040_Z() { // getLookVec
        double pitch = Math.toRadians(field_70125_A), yaw = Math.toRadians(field_70177_z);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction func_184172_bi() { // getHorizontalFacing
        return Direction.func_176733_a(field_70177_z);
    }

    public double func_70068_e(Entity other) { // getDistanceSq
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_174810_b(boolean isSilent) { // setSilent
        this.silent = isSilent;
    }

    public boolean func_189652_ae() { // hasNoGravity
        return noGravity;
    }

    public void func_189654_d(boolean noGravity) { // setNoGravity
        this.noGravity = noGravity;
    }

    public void func_70015_d(int seconds) { // setFire
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() { // isBurning
        return fire > 0;
    }

    protected void func_70081_e(int amount) { // dealFireDamage
        func_70097_a(DamageSource.field_76370_b, amount);
    }

    public boolean func_70097_a(DamageSource source, float amount) { // attackEntityFrom
        return false;
    }

    public void func_70106_y() { // remove
        field_70128_L = true;
    }

    public boolean func_70089_S() { // isAlive
        return !field_70128_L;
    }

    public abstract IPacket<?> func_213297_N(); // createSpawnPacket

    /**
     * Fire burns down by one each tick, with 1 damage whenever the count is a multiple of 20, and
     * nothing here checks immunity to fire or puts it out in water, both of which Minecraft does.
     */
    public void func_70071_h_() { // tick
        field_70169_q = posX;
        field_70167_r = posY;
        field_70166_s = posZ;
        field_70173_aa++;
        if (fire > 0) {
            if (fire % 20 == 0) {
                func_70081_e(1);
            }
            fire--;
        }
    }

    /** Moves by the offset, stopped by the collision shapes of the blocks in its way (the box's centre line). */
    public void func_213315_a(Vec3d offset) { // move
        double x = posX + offset.field_72450_a, z = posZ + offset.field_72449_c, y = posY;
        // Steps onto any block whose top is at most 0.6 above the feet, for every entity, testing
        // only the column under the box's centre; Minecraft instead sweeps the whole bounding box
        // against all block shapes and steps up only by the entity's step height, which is 0 for a
        // plain Entity.
        if (blockTop(x, y, posZ) > y + 0.6) {
            x = posX;
        }
        if (blockTop(x, y, z) > y + 0.6) {
            z = posZ;
        }
        y = Math.max(y, blockTop(x, y, z));
        double targetY = y + offset.field_72448_b;
        field_70122_E = false;
        if (offset.field_72448_b <= 0) {
            for (int cell = (int) Math.floor(y); cell >= (int) Math.floor(targetY); cell--) {
                double top = blockTop(x, cell, z);
                if (top > targetY) {
                    targetY = top;
                    field_70122_E = true;
                    motion = new Vec3d(motion.field_72450_a, 0, motion.field_72449_c);
                    break;
                }
            }
        } else if (blockTop(x, targetY + type.getHeight(), z) > Double.NEGATIVE_INFINITY) {
            targetY = Math.floor(targetY + type.getHeight()) - type.getHeight();
            motion = new Vec3d(motion.field_72450_a, 0, motion.field_72449_c);
        }
        func_70107_b(x, targetY, z);
    }

    /** The top of the collision shape of the block at that point, or minus infinity when it has none. */
    private double blockTop(double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        VoxelShape shape = field_70170_p.func_180495_p(pos).func_177230_c().func_220071_b(field_70170_p.func_180495_p(pos), field_70170_p, pos, ISelectionContext.func_216377_a());
        return shape.func_197766_b() ? Double.NEGATIVE_INFINITY : pos.func_177956_o() + shape.func_197758_c(1);
    }
}
