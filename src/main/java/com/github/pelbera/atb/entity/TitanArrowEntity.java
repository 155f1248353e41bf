/*
 * Base for the mod's arrows. It returns the arrow item from getEntityItem, sends Forge's spawn
 * packet, and turns vanilla arrow callbacks into three hooks that subclasses override. Hooks run
 * only when func_201670_d is false. Reaching the ground calls onHitGround and then func_70106_y in
 * the same tick.
 */
package com.github.pelbera.atb.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class TitanArrowEntity extends AbstractArrowEntity {
    protected abstract Item getEntityItem();

    public TitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public TitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public TitanArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity entity, World world) {
        super(type, entity, world);
    }


    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public ItemStack func_184550_j() {
        // A stack of one of the item the subclass names.
        return new ItemStack(this.getEntityItem(), 1);
    }

    @Override
    protected void func_184548_a(LivingEntity entity) {
        super.func_184548_a(entity);
        // After the superclass handling, lowers by one the count func_85035_bI reports, then runs
        // the hook.
        entity.func_85034_r(entity.func_85035_bI() - 1);
        if (!this.field_70170_p.func_201670_d()) {
            this.onHitEntity(entity);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.func_201670_d()) {
            this.onTick();
            // onHitGround runs before func_70106_y, so the hook still sees this arrow at its
            // landing position; removal follows in the same tick.
            if (this.field_70254_i) {
                this.onHitGround();
                this.func_70106_y();
            }
        }
    }

    protected void onHitEntity(LivingEntity entity) {
        // Override me
    }
    protected void onHitGround() {
        // Override me
    }

    protected void onTick() {
        // Override me
    }
}
