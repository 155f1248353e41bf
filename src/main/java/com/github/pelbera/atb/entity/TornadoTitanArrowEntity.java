/*
 * Arrow that, whether it strikes a living entity or lands in the ground, queues a tornado effect
 * with the shared effect manager at the arrow's own position. Both hit hooks build the same kind
 * of effect, so where the arrow stopped matters, not what it hit.
 */
package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.effects.TornadoEffect;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public final class TornadoTitanArrowEntity extends TitanArrowEntity {
  /**
   * Constructor used when the client receives a spawn packet; the packet's contents are not read,
   * and the entity type comes from the registry entry instead.
   */
  public TornadoTitanArrowEntity(
      final FMLPlayMessages.SpawnEntity packet,
      final World world
  ) {
    super(ModEntityTypes.TORNADO_TITAN_ARROW.get(), world);
  }

  public TornadoTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final World world
  ) {
    super(type, world);
  }

  public TornadoTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final double x,
      final double y,
      final double z,
      final World world
  ) {
    super(type, x, y, z, world);
  }

  public TornadoTitanArrowEntity(
      final EntityType<? extends AbstractArrowEntity> type,
      final LivingEntity entity,
      final World world
  ) {
    super(type, entity, world);
  }

  @Override
  protected Item getEntityItem() {
    return ModItems.TORNADO_TITAN_ARROW.get();
  }

  @Override
  protected void onHitEntity(final LivingEntity targetEntity) {
    // The strength is 2.0 plus a uniform random share of 3.0, so it falls in [2.0, 5.0), for
    // example 2.0 + 0.5 * 3.0 = 3.5. The world is cast to ServerWorld, so this hook must only run
    // on the server side.
    EffectManager.get().addEffect(
        new TornadoEffect(
            (ServerWorld)this.field_70170_p,
            this.func_174791_d(),
            2.0 + (Math.random() * 3.0)
        )
    );
  }

  @Override
  protected void onHitGround() {
    EffectManager.get().addEffect(
        new TornadoEffect(
            (ServerWorld)this.field_70170_p,
            this.func_174791_d(),
            2.0 + (Math.random() * 3.0)
        )
    );
  }
}
