// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Runs goals by priority (lowest first): a goal starts when it should execute and no running goal before it
 * holds one of its flags, and is stopped when it should not continue or such a goal takes one of its flags.
 */
public class GoalSelector {
    private final List<Object[]> goals = new ArrayList<>(); // {priority, goal, running}

    public void func_75776_a(int priority, Goal goal) { // addGoal
        int i = 0;
        while (i < goals.size() && (int) goals.get(i)[0] <= priority) {
            i++;
        }
        goals.add(i, new Object[] {priority, goal, false});
    }

    public void func_75774_a() { // tick
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Object[] entry : goals) {
            Goal goal = (Goal) entry[1];
            boolean free = goal.func_220685_i().stream().noneMatch(taken::contains);
            if ((boolean) entry[2] && (!free || !goal.func_75253_b())) {
                goal.func_75251_c();
                entry[2] = false;
            } else if (!(boolean) entry[2] && free && goal.func_75250_a()) {
                goal.func_75249_e();
                entry[2] = true;
            }
            if ((boolean) entry[2]) {
                taken.addAll(goal.func_220685_i());
                goal.func_75246_d();
            }
        }
    }
}
