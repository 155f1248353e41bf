// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A living entity with goals and targets that it runs each tick, a navigator and a move controller. */
public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector(); // goalSelector
    protected final GoalSelector field_70715_bh = new GoalSelector(); // targetSelector
    protected MovementController field_70765_h; // moveController
    protected PathNavigator field_70699_by; // navigator
    public float field_70759_as; // rotationYawHead
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70765_h = new MovementController(this);
        this.field_70699_by = func_175447_b(world);
        if (world != null && !world.func_201670_d()) {
            func_184651_r();
        }
    }

    protected void func_184651_r() { // registerGoals
    }

    protected PathNavigator func_175447_b(World world) { // createNavigator
        return new PathNavigator(this, world);
    }

    public PathNavigator func_70661_as() { // getNavigator
        return field_70699_by;
    }

    public MovementController func_70605_aq() { // getMoveHelper
        return field_70765_h;
    }

    public LivingEntity func_70638_az() { // getAttackTarget
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) { // setAttackTarget
        this.attackTarget = target;
    }

    public float getAttackDamage() {
        return 2.0f;
    }

    public boolean func_70652_k(Entity target) { // attackEntityAsMob
        return target.func_70097_a(new DamageSource("mob"), getAttackDamage());
    }

    @Override
    public void func_70636_d() { // livingTick
        if (!field_70170_p.func_201670_d()) {
            field_70715_bh.func_75774_a();
            field_70714_bg.func_75774_a();
            field_70699_by.func_75501_e();
            field_70765_h.func_75641_c();
        }
        super.func_70636_d();
    }
}
