// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;

/** Now and then the creature walks to a random spot up to 10 blocks away that is not in a liquid. */
public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a; // creature
    protected final double field_75455_d; // speed

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) {
        this.field_75457_a = creature;
        this.field_75455_d = speed;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() { // shouldExecute
        Random rand = field_75457_a.field_70170_p.field_73012_v;
        if (rand.nextInt(120) != 0) {
            return false;
        }
        double x = field_75457_a.func_226277_ct_() + rand.nextInt(21) - 10;
        double z = field_75457_a.func_226281_cx_() + rand.nextInt(21) - 10;
        BlockPos target = new BlockPos(x, field_75457_a.func_226278_cu_(), z);
        if (field_75457_a.field_70170_p.func_180495_p(target).func_185904_a().func_76224_d()) {
            return false;
        }
        return field_75457_a.func_70661_as().func_75492_a(x, field_75457_a.func_226278_cu_(), z, field_75455_d);
    }

    @Override
    public boolean func_75253_b() { // shouldContinueExecuting
        return !field_75457_a.func_70661_as().func_75500_f();
    }
}
