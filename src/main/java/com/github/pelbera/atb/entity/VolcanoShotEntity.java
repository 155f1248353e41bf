/*
 * Projectile that records its launch point and, on the server, turns its landing spot into fire,
 * lava or an explosion depending on how far it flew. Hitting water turns that block to obsidian
 * and ends the shot with no other effect, and hitting a living entity or the ground triggers
 * realizeEffect. It drops no item when picked up.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

public class VolcanoShotEntity extends AbstractArrowEntity {
  /**
   * Launch position, set only by the two constructors that take a position or a shooter;
   * realizeEffect measures the distance flown from it.
   */
  private Vec3d orig;

  /**
   * Constructor for the client spawn packet; the packet is ignored and the registered type is
   * used.
   */
  public VolcanoShotEntity(
      final FMLPlayMessages.SpawnEntity packet,
      final World world
  ) {
    super(ModEntityTypes.VOLCANO_SHOT.get(), world);
  }

  public VolcanoShotEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final World world
  ) {
    super(type, world);
  }

  public VolcanoShotEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final double x,
      final double y,
      final double z,
      final World world
  ) {
    super(type, x, y, z, world);
    orig = new Vec3d(x, y, z);
  }

  public VolcanoShotEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final LivingEntity entity,
      final World world
  ) {
    super(type, entity, world);
    orig = this.func_174791_d();
  }

  /**
   * Forge spawn packet, needed so clients create this custom entity through the packet
   * constructor.
   */
  public IPacket<?> func_213297_N() {
    return NetworkHooks.getEntitySpawningPacket(this);
  }

  /**
   * The empty stack means picking the shot up yields nothing.
   */
  public ItemStack func_184550_j() {
    return ItemStack.field_190927_a;
  }

  @Override
  protected void func_184548_a(final LivingEntity entity) {
    super.func_184548_a(entity);
    // Lowers by one the count of arrows shown stuck in the target after the superclass hit
    // handling.
    entity.func_85034_r(entity.func_85035_bI() - 1);

    if (!this.field_70170_p.func_201670_d()) {
      realizeEffect();
    }
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();

    // Block effects happen only on the server. The water check runs before the in-ground check, so
    // a shot landing in water only makes obsidian.
    if (!this.field_70170_p.func_201670_d()) {
      final Vec3d pos = this.func_174791_d();
      final BlockPos bp = new BlockPos(
          pos.field_72450_a,
          pos.field_72448_b,
          pos.field_72449_c
      );
      final BlockState bs = this.field_70170_p.func_180495_p(bp);

      if (bs.func_185904_a() == Material.field_151586_h) {
        this.field_70170_p.func_180501_a(bp, Blocks.field_150343_Z.func_176223_P(), 3);
        this.func_70106_y();
      } else if (field_70254_i) { // The arrow has hit the ground
        realizeEffect();
        this.func_70106_y();
      }
    }
  }

  protected void realizeEffect() {
    final Vec3d pos = this.func_174791_d();
    // Straight-line distance from the launch point to where the shot ended.
    final double dist = this.orig.func_72438_d(pos);
    final BlockPos bp = new BlockPos(
        pos.field_72450_a,
        pos.field_72448_b,
        pos.field_72449_c
    );
    final BlockState bs = this.field_70170_p.func_180495_p(bp);
    final Block blk = bs.func_177230_c();

    // Within 7 blocks of launch, only fire is placed, and never over the volcano air block,
    // obsidian or lava, so a short shot leaves those blocks in place.
    if (dist < 7.0) {
      if ((blk != ModBlocks.VOLCANO_AIR_BLOCK.get()) && (blk != Blocks.field_150343_Z) &&
          (blk != Blocks.field_150353_l)) {
        this.field_70170_p.func_180501_a(bp, Blocks.field_150480_ab.func_176223_P(), 3);
      }
    } else {
      // One draw picks the outcome: below 0.5 fire (50%), then lava up to 0.7 (20%), an explosion
      // of power 1 up to 0.85 (15%), power 2 up to 0.95 (10%), and power 3 otherwise (5%);
      // explosions have no source entity and break blocks.
      final double prob = Math.random();

      if (prob < 0.5) {
        this.field_70170_p.func_180501_a(bp, Blocks.field_150480_ab.func_176223_P(), 3); // ~half
      } else if (prob < 0.7) {
        this.field_70170_p.func_180501_a(bp, Blocks.field_150353_l.func_176223_P(), 3); // ~1/5
      } else if (prob < 0.85) {
        this.field_70170_p.func_217385_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 1.0f, Explosion.Mode.BREAK); // ~1/6
      } else if (prob < 0.95) {
        this.field_70170_p.func_217385_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 2.0f, Explosion.Mode.BREAK); // 1/10
      } else {
        this.field_70170_p.func_217385_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 3.0f, Explosion.Mode.BREAK); // 1/20
      }
    }
  }
}
