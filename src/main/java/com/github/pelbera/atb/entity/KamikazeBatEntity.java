/*
 * Bat entity set up to act on a target. A KamikazeBatController is assigned to field_70765_h in
 * both constructors, and a FlyingPathNavigator replaces the default navigator.
 * FindNearestTargetGoal in the target selector picks the target, and BlowUpOnTargetGoal outranks
 * FlyRandomlyGoal in the goal selector. Forge's spawn packet lets clients create this custom type.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.entity.ai.BlowUpOnTargetGoal;
import com.github.pelbera.atb.entity.ai.FindNearestTargetGoal;
import com.github.pelbera.atb.entity.ai.FlyRandomlyGoal;
import com.github.pelbera.atb.entity.ai.KamikazeBatController;
import com.github.pelbera.atb.init.ModEntityTypes;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class KamikazeBatEntity extends BatEntity {

  public KamikazeBatEntity(EntityType<? extends BatEntity> type, World world) {
    super(type, world);
    this.field_70156_m = true;
    this.field_70765_h = new KamikazeBatController(this);
  }

  public KamikazeBatEntity(World world, double x, double y, double z) {
    super(ModEntityTypes.KAMIKAZE_BAT.get(), world);
    this.func_70107_b(x, y, z);
    this.func_213317_d(new Vec3d(0, 0, 0));
    this.field_70169_q = x;
    this.field_70167_r = y;
    this.field_70166_s = z;
    // Repeated here because this constructor calls the superclass constructor directly rather than
    // the other constructor of this class.
    this.field_70765_h = new KamikazeBatController(this);
  }

  @Override
  protected PathNavigator func_175447_b(World world) {
    // A flying navigator plans paths through the air instead of along the ground.
    return new FlyingPathNavigator(this, world);
  }

  @Override
  protected void func_184651_r() {
    // Priority 0 lets BlowUpOnTargetGoal take precedence over random flying whenever it can run.
    this.field_70714_bg.func_75776_a(0, new BlowUpOnTargetGoal(this, 0.250));
    this.field_70714_bg.func_75776_a(1, new FlyRandomlyGoal(this, 0.250, 10.0, 3.0, 3.0));
    this.field_70715_bh.func_75776_a(0, new FindNearestTargetGoal(this, 15.0, 30.0, 15.0, 15.0, 10.0, 15.0));
  }

  @Nonnull
  @Override
  public IPacket<?> func_213297_N() {
    return NetworkHooks.getEntitySpawningPacket(this);
  }

}
