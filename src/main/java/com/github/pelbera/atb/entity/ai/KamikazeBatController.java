/*
 * A movement controller that answers each setMoveTo request once. It turns the mob's yaw toward
 * the requested point and sets the mob's motion along the straight line to that point, vertical
 * part included.
 */
package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.KamikazeBatEntity;

import net.minecraft.entity.ai.controller.MovementController;

/** Flies the bat straight to the point it is told, in three dimensions, at the speed it is told */
public class KamikazeBatController extends MovementController {

    public KamikazeBatController(KamikazeBatEntity bat) {
        super(bat);
    }

    @Override
    public void func_75641_c() { // tick
        if (this.field_188491_h == MovementController.Action.MOVE_TO) { // action
            // The action is reset to WAIT immediately, so each setMoveTo yields one motion update.
            // A goal that calls setMoveTo every tick keeps the bat moving.
            this.field_188491_h = MovementController.Action.WAIT;
            double dx = this.field_75646_b - this.field_75648_a.func_226277_ct_();
            double dy = this.field_75647_c - this.field_75648_a.func_226278_cu_();
            double dz = this.field_75644_d - this.field_75648_a.func_226281_cx_();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The requested speed becomes the length of the motion vector, capped at the remaining
            // distance so the bat does not overshoot. Example: speed 0.5 with the point 0.2 away
            // gives motion of length 0.2.
            double step = Math.min(distance, this.field_75645_e);
            // Near-zero distances are skipped because dividing by them would blow up and the yaw
            // would be undefined.
            if (distance > 1.0E-4) {
                // With this formula, 0° faces +z and 90° faces −x. Example: dx=0 and dz=1 give 0°,
                // and dx=−1 and dz=0 give 90°.
                this.field_75648_a.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz)); // rotationYaw
                this.field_75648_a.func_213293_j(dx / distance * step, dy / distance * step, dz / distance * step); // setMotion
            }
        }
    }
}
