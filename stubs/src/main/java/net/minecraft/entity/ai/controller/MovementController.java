// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

/** Moves the mob straight toward the point it was told, on the ground, at the speed it was told. */
public class MovementController {
    protected final MobEntity field_75648_a; // mob
    protected double field_75646_b; // posX
    protected double field_75647_c; // posY
    protected double field_75644_d; // posZ
    protected double field_75645_e; // speed
    protected MovementController.Action field_188491_h = MovementController.Action.WAIT; // action

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speed) { // setMoveTo
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        field_75645_e = speed;
        field_188491_h = MovementController.Action.MOVE_TO;
    }

    public void func_75641_c() { // tick
        if (field_188491_h == MovementController.Action.MOVE_TO) {
            field_188491_h = MovementController.Action.WAIT;
            double dx = field_75646_b - field_75648_a.func_226277_ct_();
            double dz = field_75644_d - field_75648_a.func_226281_cx_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance > 1.0E-4) {
                double step = Math.min(distance, field_75645_e * field_75648_a.func_70689_ay());
                field_75648_a.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
                field_75648_a.func_213293_j(dx / distance * step, field_75648_a.func_213322_ci().field_72448_b, dz / distance * step);
            }
        }
    }

    public enum Action {
        WAIT, MOVE_TO
    }
}
