// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

/** Scheduled block ticks: each runs when it falls due, if its block is still at its position. */
public class ServerTickList<T> implements ITickList<T> {
    private final World world;
    private final List<Object[]> pending = new ArrayList<>(); // {pos, target, due game time}

    public ServerTickList(World world) {
        this.world = world;
    }

    @Override
    public void func_205360_a(BlockPos pos, T target, int delay) { // scheduleTick
        for (Object[] entry : pending) {
            if (entry[0].equals(pos) && entry[1] == target) {
                return;
            }
        }
        pending.add(new Object[] {pos, target, world.func_82737_E() + delay});
    }

    public void func_205365_a(ServerWorld serverWorld, Random random) { // tick
        List<Object[]> due = new ArrayList<>();
        for (Object[] entry : pending) {
            if ((long) entry[2] <= world.func_82737_E()) {
                due.add(entry);
            }
        }
        pending.removeAll(due);
        for (Object[] entry : due) {
            BlockState state = world.func_180495_p((BlockPos) entry[0]);
            if (state.func_177230_c() == entry[1]) {
                ((Block) entry[1]).func_225534_a_(state, serverWorld, (BlockPos) entry[0], random);
            }
        }
    }
}
