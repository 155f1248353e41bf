/*
 * An AI goal for the kamikaze bat. While its attack target is alive, each tick sends the target's
 * mid-height to the bat's move helper. Once the bat is close enough, the goal makes an explosion
 * at the bat and removes it. The goal holds the MOVE flag, so no other goal holding MOVE runs
 * alongside it.
 */
package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.KamikazeBatEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;

/** The kamikaze bat flies to the middle of its target and blows up within 1.5 blocks of it */
public class BlowUpOnTargetGoal extends Goal {
    private final KamikazeBatEntity bat;
    private final double speed;

    public BlowUpOnTargetGoal(KamikazeBatEntity bat, double speed) {
        this.bat = bat;
        this.speed = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        LivingEntity target = bat.func_70638_az(); // getAttackTarget
        return target != null && target.func_70089_S(); // isAlive
    }

    @Override
    public void func_75246_d() { // tick
        LivingEntity target = bat.func_70638_az(); // getAttackTarget
        // The aim point is the target's feet raised by half its eye height. Example: a player at
        // y=64 with eye height 1.62 gives an aim point at y=64.81.
        Vec3d aim = target.func_174791_d().func_72441_c(0, target.func_70047_e() / 2, 0);
        bat.func_70605_aq().func_75642_a(aim.field_72450_a, aim.field_72448_b, aim.field_72449_c, speed); // getMoveHelper().setMoveTo
        // The distance is measured from the bat's position, which is its feet and not its centre,
        // to the aim point.
        if (bat.func_174791_d().func_72438_d(aim) <= 1.5) {
            // An explosion of strength 2 in BREAK mode at the bat, with the bat as the exploder.
            bat.field_70170_p.func_217385_a(bat, bat.func_226277_ct_(), bat.func_226278_cu_(), bat.func_226281_cx_(), 2.0f, Explosion.Mode.BREAK);
            bat.func_70106_y(); // remove
        }
    }
}
