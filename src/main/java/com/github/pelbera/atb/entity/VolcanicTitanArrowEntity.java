/*
 * Arrow that raises a small volcano where it stops: when it hits an entity or the ground it
 * searches straight down for solid footing, and when it enters a liquid it climbs to the liquid's
 * surface instead. buildVolcano then lays, in order, an obsidian disc base, a lava core one level
 * above it with air cleared over the lava, an obsidian crown rim of random heights, and obsidian
 * pillars filling the gap under the base down to footing. The base, core and crown helpers only
 * compute position lists; all block writes happen in buildVolcano.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class VolcanicTitanArrowEntity extends TitanArrowEntity {
  /**
   * Constructor for the client spawn packet; the packet is ignored and the registered type is
   * used.
   */
  public VolcanicTitanArrowEntity(
      final FMLPlayMessages.SpawnEntity packet,
      final World world
  ) {
    super(ModEntityTypes.VOLCANIC_TITAN_ARROW.get(), world);
  }

  public VolcanicTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final World world
  ) {
    super(type, world);
  }

  public VolcanicTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final double x,
      final double y,
      final double z,
      final World world
  ) {
    super(type, x, y, z, world);
  }

  public VolcanicTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final LivingEntity entity,
      final World world
  ) {
    super(type, entity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.VOLCANIC_TITAN_ARROW.get();
  }

  /**
   * True when the block at bp is made of one of five accepted materials; used both to pick the
   * volcano's centre and to stop the support pillars under the base.
   */
  private static boolean suitableVolcanoBase(final World world, final BlockPos bp) {
    final Material mat = world.func_180495_p(bp).func_185904_a();

    return (mat == Material.field_151577_b) || (mat == Material.field_151571_B) ||
           (mat == Material.field_151578_c) || (mat == Material.field_151573_f) ||
           (mat == Material.field_151576_e);
  }

  /**
   * Scans from bp itself (i = 0) down through 20 positions and returns the first with an accepted
   * material; null means no footing within range, and the callers then build nothing.
   */
  private BlockPos findVolcanoCenter(final BlockPos bp) {
    // Search for the center
    for (int i = 0; i < 20; i++) { // Limit search depth to 20 blocks below
      final BlockPos abp = new BlockPos(
          bp.func_177958_n(),
          bp.func_177956_o() - i,
          bp.func_177952_p()
      );

      if (suitableVolcanoBase(this.field_70170_p, abp)) {
        return abp;
      }
    }

    return null;
  }

  /**
   * Starts one block above bp and climbs while the block is liquid, returning the block under the
   * first non-liquid one, i.e. the topmost liquid block. If bp + 1 is already not liquid, bp is
   * returned; if 10 liquid blocks are stacked above, it gives up with null.
   */
  private BlockPos findVolcanoCenterFromFluid(final BlockPos bp) {
    // Look for the top of the fluid
    BlockPos abp = new BlockPos(
        bp.func_177958_n(),
        bp.func_177956_o() + 1,
        bp.func_177952_p()
    );

    for (int i = 0; i < 10; i++) {
      final Material amat = this.field_70170_p.func_180495_p(abp).func_185904_a();

      if (!amat.func_76224_d()) {
        return abp.func_177977_b();
      }

      abp = abp.func_177984_a();
    }

    return null;
  }

  /**
   * Flat disc at the centre's height with radius size + 2, comparing the rounded distance so the
   * edge is fuller than a strict circle. For size 2 (radius 4), offset (3, 3) gives round(4.24) =
   * 4 and is kept, while (4, 3) gives 5 and is dropped.
   */
  private List<BlockPos> volcanoBase(final BlockPos bp, final int size) {
    final List<BlockPos> res = new ArrayList<>();
    final int baseExt = size + 2;

    for (int x = -baseExt; x <= baseExt; x++) {
      for (int z = -baseExt; z <= baseExt; z++) {
        final int r = (int) Math.round(Math.sqrt((x * x) + (z * z)));

        if (r <= baseExt) {
          res.add(
              new BlockPos(
                  bp.func_177958_n() + x,
                  bp.func_177956_o(),
                  bp.func_177952_p() + z
              )
          );
        }
      }
    }

    return res;
  }

  /**
   * Disc one level above the base with radius size - 1; for size 2 that radius is 1, and (1, 1)
   * rounds from 1.41 to 1, so the core is a full 3 by 3 square.
   */
  private List<BlockPos> volcanoCore(final BlockPos bp, final int size) {
    final List<BlockPos> res = new ArrayList<>();
    final int coreExt = size - 1;

    for (int x = -coreExt; x <= coreExt; x++) {
      for (int z = -coreExt; z <= coreExt; z++) {
        final int r = (int) Math.round(Math.sqrt((x * x) + (z * z)));

        if (r <= coreExt) {
          res.add(
              new BlockPos(
                  bp.func_177958_n() + x,
                  bp.func_177956_o() + 1,
                  bp.func_177952_p() + z
              )
          );
        }
      }
    }

    return res;
  }

  /**
   * Two rings around the core, both starting one level above the base: the inner ring at rounded
   * distance size, and the outer ring at size + 1. Neither ring overlaps the core, whose radius is
   * size - 1.
   */
  private List<BlockPos> volcanoCrown(final BlockPos bp, final int size) {
    final List<BlockPos> res = new ArrayList<>();
    final int crownExt = size + 1;

    for (int x = -crownExt; x <= crownExt; x++) {
      for (int z = -crownExt; z <= crownExt; z++) {
        final int r = (int) Math.round(Math.sqrt((x * x) + (z * z)));

        if (r == (crownExt - 1)) {
          // The inner ring's column height is 2 + round(random * 3), i.e. 2 to 5, chosen anew for
          // each column; the outer ring below uses 1 to 3, so the rim steps down toward the
          // outside.
          final int maxh = 2 + (int) Math.round(Math.random() * 3.0);

          for (int h = 0; h < maxh; h++) {
            res.add(
                new BlockPos(
                    bp.func_177958_n() + x,
                    bp.func_177956_o() + h + 1,
                    bp.func_177952_p() + z
                )
            );
          }
        }

        if (r == crownExt) {
          final int maxh = 1 + (int) Math.round(Math.random() * 2.0);

          for (int h = 0; h < maxh; h++) {
            res.add(
                new BlockPos(
                    bp.func_177958_n() + x,
                    bp.func_177956_o() + h + 1,
                    bp.func_177952_p() + z
                )
            );
          }
        }
      }
    }

    return res;
  }

  private void buildVolcano(final BlockPos bp) {
    // Math.round makes the ends less likely: size is 2 when random < 0.25, 4 when random >= 0.75,
    // and 3 otherwise, so 3 comes up half the time.
    final int size = 2 + (int) Math.round(Math.random() * 2.0); // 2 to 4 (radius)

    final List<BlockPos> base = volcanoBase(bp, size);
    final List<BlockPos> core = volcanoCore(bp, size);
    final List<BlockPos> crown = volcanoCrown(bp, size);

    // Flag 3 on every write notifies neighbours and sends the change to clients.
    for (final BlockPos abp : base) {
      this.field_70170_p.func_180501_a(
          abp,
          Blocks.field_150343_Z.func_176223_P(),
          3
      );
    }

    // The core lava is written first, then the mod's volcano air block directly above it, then two
    // plain air blocks, clearing a three-block shaft over each lava position.
    for (final BlockPos abp : core) {
      this.field_70170_p.func_180501_a(
          abp,
          Blocks.field_150353_l.func_176223_P(),
          3
      );
      this.field_70170_p.func_180501_a(
          abp.func_177984_a(),
          ModBlocks.VOLCANO_AIR_BLOCK.get().func_176223_P(),
          3
      );
      this.field_70170_p.func_180501_a(
          abp.func_177984_a().func_177984_a(),
          Blocks.field_150350_a.func_176223_P(),
          3
      );
      this.field_70170_p.func_180501_a(
          abp.func_177984_a().func_177984_a().func_177984_a(),
          Blocks.field_150350_a.func_176223_P(),
          3
      );
    }

    // The crown goes in after the core, but its rings lie outside the core radius, so it never
    // covers the lava or the cleared shaft.
    for (final BlockPos abp : crown) {
      this.field_70170_p.func_180501_a(
          abp,
          Blocks.field_150343_Z.func_176223_P(),
          3
      );
    }

    // Build volcano extension pieces
    for (BlockPos abp : base) {
      // Reassigning the loop variable walks each base position down one block per step: obsidian
      // is placed until an accepted material is met or 20 blocks are filled, so a base over a drop
      // stands on pillars.
      for (int i = 0; i < 20; i++) { // Limit search depth to 20 blocks below
        abp = abp.func_177977_b();

        if (suitableVolcanoBase(this.field_70170_p, abp)) {
          break;
        }

        this.field_70170_p.func_180501_a(
            abp,
            Blocks.field_150343_Z.func_176223_P(),
            3
        );
      }
    }
  }

  @Override
  protected void onHitEntity(final LivingEntity targetEntity) {
    // The search starts at the arrow's own block, not at the struck entity's position.
    final BlockPos bp = new BlockPos(
        this.func_226277_ct_(),
        this.func_226278_cu_(),
        this.func_226281_cx_()
    );

    // Look for a suitable base below
    final BlockPos cbp = findVolcanoCenter(bp);

    if (cbp != null) {
      buildVolcano(cbp);
    }
  }

  @Override
  protected void onTick() {
    // Called every tick by the superclass; only a liquid at the arrow's current block triggers
    // anything here.
    final BlockPos bp = new BlockPos(
        this.func_226277_ct_(),
        this.func_226278_cu_(),
        this.func_226281_cx_()
    );
    final Material mat = this.field_70170_p.func_180495_p(bp).func_185904_a();

    // Build volcano if we fall into a liquid
    if (mat.func_76224_d()) {
      // If no surface is found within 10 blocks the arrow keeps moving and is checked again on the
      // next tick.
      final BlockPos cbp = findVolcanoCenterFromFluid(bp);

      if (cbp != null) {
        buildVolcano(cbp);

        // Drastically stop the arrow
        this.field_70254_i = false;
        // After building, the arrow is marked not in ground and removed, so the ground-hit hook
        // doesn't build a second volcano.
        this.func_70106_y();
      }
    }
  }

  @Override
  protected void onHitGround() {
    // Same search as for an entity hit: footing is looked for from the arrow's block downward, and
    // nothing is built if none is found within 20 blocks.
    final BlockPos bp = new BlockPos(
        this.func_226277_ct_(),
        this.func_226278_cu_(),
        this.func_226281_cx_()
    );

    // Look for a suitable base below
    final BlockPos cbp = findVolcanoCenter(bp);

    if (cbp != null) {
      buildVolcano(cbp);
    }
  }
}
