/*
 * Arrow that explodes with strength 1.5 wherever it hits, whether an entity or the ground, and
 * that may split while in flight. On each onTick while field_70254_i is false, if its damage is at
 * least 12 it has a 12% chance to spawn three arrows of the same class at its own position. Each
 * of these has jittered motion and half its damage, and the arrow then halves its own damage.
 * Fragments are the same class, so they can split again while their damage stays at 12 or more.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class FragmentationTitanArrowEntity extends TitanArrowEntity {

  public FragmentationTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.FRAGMENTATION_TITAN_ARROW.get(), world);
  }

  public FragmentationTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public FragmentationTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public FragmentationTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.FRAGMENTATION_TITAN_ARROW.get();
  }

  @Override
  protected void onHitEntity(LivingEntity targetEntity) {
    Vec3d pos = this.func_174791_d();
    // Uses the arrow's current position from func_174791_d; onHitGround makes the same call, so
    // hitting an entity and hitting the ground give identical blasts.
    field_70170_p.func_217385_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 1.5F, Explosion.Mode.BREAK);
  }

  @Override
  protected void onHitGround() {
    Vec3d pos = this.func_174791_d();
    field_70170_p.func_217385_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 1.5F, Explosion.Mode.BREAK);
  }

  @Override
  protected void onTick() {
    // While flying with enough damage, occasionally splits off three fragments and halves its own damage
    if (!field_70254_i) {
      // Threshold example: at damage 30 each fragment gets 15 and this arrow drops to 15, and all
      // of them can still split. At damage 12 all end at 6 and stop splitting.
      if (this.func_70242_d() >= 12.0) {
        // The check runs once per tick, so the 0.12 chance applies to every tick of flight, not
        // once per flight.
        if (Math.random() < 0.120) {
          for (int i = 0; i < 3; ++i) {
            FragmentationTitanArrowEntity arrowEntity = new FragmentationTitanArrowEntity(ModEntityTypes.FRAGMENTATION_TITAN_ARROW.get(),
                this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), field_70170_p);
            Vec3d mot = this.func_213322_ci();
            // Adds an independent offset in [-0.1, 0.1) to each axis of the parent's motion, so
            // the three fragments head in slightly different directions.
            mot = mot.func_72441_c((Math.random() * 0.200) - 0.100, (Math.random() * 0.200) - 0.100, (Math.random() * 0.200) - 0.100);
            // Each axis is then scaled separately by a factor in [1.0, 1.3). For example, motion
            // (1, 0, 0) with offset (0.05, -0.02, 0.1) and factors (1.1, 1.2, 1.0) becomes (1.155,
            // -0.024, 0.1).
            mot = mot.func_216372_d(1.0 + (Math.random() * 0.300), 1.0 + (Math.random() * 0.300), 1.0 + (Math.random() * 0.300));
            mot.func_72432_b();
            arrowEntity.func_70186_c(mot.field_72450_a, mot.field_72448_b, mot.field_72449_c, 3.000F, 0.000F);
            arrowEntity.func_212361_a(func_212360_k());
            arrowEntity.func_174810_b(true);
            arrowEntity.func_70243_d(false);
            // The parent's damage is read here, before it is halved below, so each fragment gets
            // half of the parent's damage from before the split.
            arrowEntity.func_70239_b(this.func_70242_d() / 2.0);
            arrowEntity.func_70240_a(5);
            // Fragments cannot be picked up as items.
            arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            field_70170_p.func_217376_c(arrowEntity);
          }
          // Halving after the loop gives all three fragments the same value; halving inside or
          // before the loop would shrink the later ones.
          this.func_70239_b(this.func_70242_d() / 2.0);
        }
      }
    }
  }

}
