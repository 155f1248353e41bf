/*
 * Arrow that, on hitting an entity or the ground, makes ten attempts to strike lightning near the
 * impact. Each attempt picks a random column within about ten blocks horizontally.
 * findSuitableBlock then scans up to seven blocks above and below the impact height for a
 * qualifying position. Attempts that find nothing are skipped, so anywhere from zero to ten bolts
 * appear.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class HavocTitanArrowEntity extends TitanArrowEntity {

  public HavocTitanArrowEntity(FMLPlayMessages.SpawnEntity packet, World world) {
    super(ModEntityTypes.HAVOC_TITAN_ARROW.get(), world);
  }

  public HavocTitanArrowEntity(
      EntityType<? extends AbstractArrowEntity> type, World world) {
    super(type, world);
  }

  public HavocTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      double x, double y, double z, World world) {
    super(type, x, y, z, world);
  }

  public HavocTitanArrowEntity(EntityType<? extends AbstractArrowEntity> type,
      LivingEntity livingEntity, World world) {
    super(type, livingEntity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.HAVOC_TITAN_ARROW.get();
  }

  @Override
  protected void onHitEntity(LivingEntity targetEntity) {
    this.realizeHavocEffect();
  }

  @Override
  protected void onHitGround() {
    this.realizeHavocEffect();
  }

  /**
   * Vertical offsets are ordered by distance from zero, so the search returns the qualifying
   * height nearest the impact and prefers the lower one on ties.
   */
  private static final List<Integer> deltas = Arrays.asList(0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5, -6, 6, -7, 7);

  private void realizeHavocEffect() {
    Vec3d pos = this.func_174791_d();
    for (int n = 0; n < 10; ++n) {
      // The offset lies in [-10, 11), so the column is at most ten blocks away on the negative
      // side and just under eleven on the positive side.
      double ax = pos.field_72450_a + (Math.random() * 21.0) - 10.0;
      double az = pos.field_72449_c + (Math.random() * 21.0) - 10.0;
      BlockPos bp = findSuitableBlock(field_70170_p, ax, pos.field_72448_b, az);
      if (bp != null)
        ((ServerWorld) field_70170_p).func_217468_a(new LightningBoltEntity(field_70170_p, bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p(), false));
    }
  }

  // Searches near the given height for an open position (air or plants) that rests on a solid block
  private static BlockPos findSuitableBlock(World world, double x, double y, double z) {
    for (int dy : deltas) {
      // Example: with y = 64.3 and dy = 0 this checks block 64 and, below it, block 63 (from
      // 63.3), because BlockPos floors doubles.
      BlockPos abp = new BlockPos(x, y + dy, z);
      Material amat = world.func_180495_p(abp).func_185904_a();
      if (world.func_175623_d(abp) ||
          amat == Material.field_151585_k ||
          amat == Material.field_151582_l) {
        BlockPos ubp = new BlockPos(x, y + dy - 1.0, z);
        Material umat = world.func_180495_p(ubp).func_185904_a();
        // The block below must fail the func_175623_d test and be neither of the two listed
        // Materials, or the next offset is tried.
        if (! world.func_175623_d(ubp) &&
            umat != Material.field_151585_k &&
            umat != Material.field_151582_l) {
          return abp;
        }
      }
    }
    // Null when none of the 15 heights qualifies.
    return null;
  }

}
