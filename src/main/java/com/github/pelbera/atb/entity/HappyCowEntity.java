/*
 * Cow entity whose goals pair FindNearestTargetGoal, in the target selector, with
 * CowSeekAndDestroy at the top goal priority. Water-avoiding wandering and random looking run when
 * higher goals don't. It sends Forge's spawn packet so clients can create this custom entity type.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.entity.ai.CowSeekAndDestroy;
import com.github.pelbera.atb.entity.ai.FindNearestTargetGoal;
import com.github.pelbera.atb.init.ModEntityTypes;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class HappyCowEntity extends CowEntity {

  public HappyCowEntity(EntityType<? extends CowEntity> type, World world) {
    super(type, world);
    this.field_70156_m = true;
  }

  /**
   * Spawning constructor: places the cow at x, y, z with zero motion, and copies the same
   * coordinates into three more fields so they start equal to the spawn point.
   */
  public HappyCowEntity(World world, double x, double y, double z) {
    super(ModEntityTypes.HAPPY_COW.get(), world);
    this.func_70107_b(x, y, z);
    this.func_213317_d(new Vec3d(0, 0, 0));
    this.field_70169_q = x;
    this.field_70167_r = y;
    this.field_70166_s = z;
  }

  @Override
  protected void func_184651_r() {
    // Lower numbers take precedence in the goal selector, so CowSeekAndDestroy runs ahead of
    // wandering and looking whenever it can.
    this.field_70714_bg.func_75776_a(1, new CowSeekAndDestroy(this, 1.000, 0.250));
    this.field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 1.000));
    this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
    this.field_70715_bh.func_75776_a(0, new FindNearestTargetGoal(this, 20.0, 15.0, 20.0, 20.0, 10.0, 20.0));
  }

  /**
   * Empty body, so the inherited behaviour of this call does nothing for this cow.
   */
  @Override
  protected void func_70081_e(int amount) {
  }

  @Nonnull
  @Override
  public IPacket<?> func_213297_N() {
    // Forge's spawn packet is used because the vanilla packet can't spawn a custom entity type on
    // clients.
    return NetworkHooks.getEntitySpawningPacket(this);
  }

}
