package com.github.pelbera.atb.entity.ai;

import com.github.pelbera.atb.entity.KamikazeBatEntity;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Without a target, the bat flies to random points near it, never lower than minHeight above the ground */
public class FlyRandomlyGoal extends Goal {
    private final KamikazeBatEntity bat;
    private final double speed, horizontalRange, verticalRange, minHeight;
    private Vec3d destination;

    public FlyRandomlyGoal(KamikazeBatEntity bat, double speed, double horizontalRange, double verticalRange, double minHeight) {
        this.bat = bat;
        this.speed = speed;
        this.horizontalRange = horizontalRange;
        this.verticalRange = verticalRange;
        this.minHeight = minHeight;
        // Only the MOVE flag is claimed, so goals that also claim MOVE cannot run alongside this
        // one.
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); // setMutexFlags
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        return bat.func_70638_az() == null; // getAttackTarget
    }

    @Override
    public void func_75249_e() { // startExecuting
        // Clearing the point makes every start pick a fresh one, so a point from before a chase is
        // never reused.
        destination = null;
    }

    @Override
    public void func_75246_d() { // tick
        // A new point is picked on the first tick after starting, and whenever the bat is within
        // one block of the current point. Otherwise it keeps steering to the same point.
        if (destination == null || bat.func_174791_d().func_72438_d(destination) < 1.0) {
            // Each coordinate is drawn uniformly within ±range of the bat, e.g. horizontalRange 8
            // puts x anywhere from bat x − 8 to bat x + 8.
            double x = bat.func_226277_ct_() + (Math.random() * 2 - 1) * horizontalRange;
            double z = bat.func_226281_cx_() + (Math.random() * 2 - 1) * horizontalRange;
            double y = bat.func_226278_cu_() + (Math.random() * 2 - 1) * verticalRange;
            // the ground below that point: the first block that is not air, or, inside the ground, its top
            int ground = (int) Math.floor(y);
            // This loop stops at 0 even if everything below is air.
            while (ground > 0 && bat.field_70170_p.func_175623_d(new BlockPos(x, ground, z))) {
                ground--;
            }
            // This loop runs only when the start was in a non-air block, and climbs until the
            // block above is air.
            while (!bat.field_70170_p.func_175623_d(new BlockPos(x, ground + 1, z))) {
                ground++;
            }
            // Only y is lifted, e.g. ground 63 and minHeight 3 give at least y 67. A random y
            // already higher is kept.
            destination = new Vec3d(x, Math.max(y, ground + 1 + minHeight), z);
        }
        bat.func_70605_aq().func_75642_a(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c, speed); // getMoveHelper().setMoveTo
    }
}
