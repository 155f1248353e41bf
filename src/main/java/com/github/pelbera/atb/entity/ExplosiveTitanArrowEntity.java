/*
 * Arrow type built on TitanArrowWithSphereEffectEntity. It gives the base a sphere radius of 3 and
 * a preEffect that sets off an explosion at the position it is given. Its realizeEffect replaces
 * each affected position with one block state picked at random from four. Which positions reach
 * realizeEffect, and in what order the base calls the two hooks, is decided by the base class.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;
import com.github.pelbera.atb.util.ObjectProbability;
import com.github.pelbera.atb.util.RandomObjectSelector;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class ExplosiveTitanArrowEntity extends TitanArrowWithSphereEffectEntity {

  /**
   * The packet constructor ignores the spawn message and builds the arrow from the registered
   * EXPLOSIVE_TITAN_ARROW type, so it needs that registry entry to be present.
   */
  public ExplosiveTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.EXPLOSIVE_TITAN_ARROW.get(), world);
  }

  public ExplosiveTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public ExplosiveTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public ExplosiveTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.EXPLOSIVE_TITAN_ARROW.get();
  }

  @Override
  protected int getSphereRadius() {
    return 3;
  }

  @Override
  protected void preEffect(int x, int y, int z) {
    // Explosion of strength 3.0F with Explosion.Mode.BREAK at the integer position passed in; the
    // null first argument means no entity is given as its source.
    field_70170_p.func_217385_a(null, x, y, z, 3.0F, Explosion.Mode.BREAK);
  }

  @Override
  protected void realizeEffect(int x, int y, int z, int ax, int ay, int az) {
    World world = field_70170_p;
    BlockPos bp = new BlockPos(ax, ay, az);
    // The four candidate states carry the values 0.800, 0.999, 0.9999 and 1.0;
    // RandomObjectSelector.selectObject decides how these values become odds.
    List<ObjectProbability<BlockState>> choices = Arrays.asList(
        new ObjectProbability<>(0.800, Blocks.field_150350_a.func_176223_P()),
        new ObjectProbability<>(0.999, Blocks.field_150480_ab.func_176223_P()),
        new ObjectProbability<>(0.9999, Blocks.field_150353_l.func_176223_P()),
        new ObjectProbability<>(1.0, Blocks.field_150343_Z.func_176223_P()));
    // Writes the chosen state at the affected position (ax, ay, az), not at x, y, z.
    world.func_180501_a(bp, RandomObjectSelector.selectObject(choices), 3);
  }

}
