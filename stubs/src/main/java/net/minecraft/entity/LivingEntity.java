// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** An entity with health, potion effects, held items and an item in use, that falls and dies. */
public abstract class LivingEntity extends Entity {
    private float health;
    private float lastDamage;
    public int field_70172_ad; // hurtResistantTime
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private int arrowCount;
    private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    protected ItemStack field_184627_bm = ItemStack.field_190927_a; // activeItemStack
    protected int field_184628_bn; // activeItemStackUseCount
    private Hand activeHand = Hand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.health = func_110138_aP();
    }

    /**
     * Fixed at 20 in this stub; Minecraft reads the max health attribute, which only defaults to
     * 20.
     */
    public float func_110138_aP() { // getMaxHealth
        return 20.0f;
    }

    public float func_110143_aJ() { // getHealth
        return health;
    }

    public void func_70606_j(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    /** Damage within 10 ticks of the last counts only by what it exceeds it by. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) { // attackEntityFrom
        if (field_70170_p.func_201670_d() || field_70128_L || health <= 0) {
            return false;
        }
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            func_70606_j(health - (amount - lastDamage));
        } else {
            // The amount is taken off whole here: no armour, resistance or absorption reduce it,
            // as they do in Minecraft.
            func_70606_j(health - amount);
            field_70172_ad = 20;
        }
        lastDamage = amount;
        if (health <= 0) {
            func_70645_a(source);
        }
        return true;
    }

    /** A living entity is alive while it has health: a dead player stays in the world but is not alive. */
    @Override
    public boolean func_70089_S() { // isAlive
        return super.func_70089_S() && health > 0;
    }

    public void func_70645_a(DamageSource cause) { // onDeath
        // Removes the entity at once; Minecraft leaves a dead living entity in the world for about
        // 20 ticks for its death animation.
        func_70106_y();
    }

    public boolean func_195064_c(EffectInstance effect) { // addPotionEffect
        EffectInstance old = activePotionsMap.get(effect.func_188419_a());
        if (old == null || effect.func_76458_c() > old.func_76458_c()
                || (effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() > old.func_76459_b())) {
            activePotionsMap.put(effect.func_188419_a(), effect);
        }
        return true;
    }

    public Collection<EffectInstance> func_70651_bq() { // getActivePotionEffects
        return activePotionsMap.values();
    }

    public final void func_85034_r(int count) { // setArrowCountInEntity
        arrowCount = count;
    }

    public final int func_85035_bI() { // getArrowCountInEntity
        return arrowCount;
    }

    public ItemStack func_184586_b(Hand hand) { // getHeldItem
        return handInventory[hand.ordinal()];
    }

    public void func_184611_a(Hand hand, ItemStack stack) { // setHeldItem
        handInventory[hand.ordinal()] = stack;
    }

    public void func_184598_c(Hand hand) { // setActiveHand
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && field_184627_bm.func_190926_b()) {
            field_184627_bm = stack;
            field_184628_bn = stack.func_77988_m();
            activeHand = hand;
        }
    }

    public void func_184597_cx() { // stopActiveHand
        if (!field_184627_bm.func_190926_b()) {
            field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
        }
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    public float func_70689_ay() { // getAIMoveSpeed
        return 0.25f;
    }

    @Override
    public void func_70071_h_() { // tick
        super.func_70071_h_();
        if (!field_184627_bm.func_190926_b()) {
            if (func_184586_b(activeHand) != field_184627_bm) {
                field_184627_bm = ItemStack.field_190927_a;
            } else {
                field_184628_bn--;
            }
        }
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        for (Iterator<EffectInstance> it = activePotionsMap.values().iterator(); it.hasNext(); ) {
            EffectInstance effect = it.next();
            // Only poison (every 25 ticks) and wither (every 40 ticks) hurt here, each interval
            // halved per amplifier level; unlike Minecraft, regeneration heals nothing in this
            // stub.
            int interval = effect.func_188419_a() == Effects.field_76436_u ? 25 : effect.func_188419_a() == Effects.field_82731_v ? 40 : 0;
            if (interval > 0 && effect.func_76459_b() % Math.max(1, interval >> effect.func_76458_c()) == 0
                    && (health > 1 || effect.func_188419_a() == Effects.field_82731_v)) {
                func_70097_a(DamageSource.field_76376_m, 1);
            }
            if (!effect.tick()) {
                it.remove();
            }
        }
        if (!field_70128_L) {
            func_70636_d();
        }
    }

    /** Falls unless it has no gravity, moves by its motion and loses speed to drag and friction. */
    public void func_70636_d() { // livingTick
        if (!func_189652_ae()) {
            func_70024_g(0, -0.08, 0);
        }
        func_213315_a(func_213322_ci());
        double friction = field_70122_E ? 0.546 : 0.91;
        func_213293_j(func_213322_ci().field_72450_a * friction, func_213322_ci().field_72448_b * 0.98, func_213322_ci().field_72449_c * friction);
    }
}
