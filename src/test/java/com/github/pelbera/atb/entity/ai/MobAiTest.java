/*
 * Spawns the mod's mobs in the host world near the player at 0.5 64 0.5 and ticks, checking that
 * each one takes the player as target and closes in, circles or explodes as its kind does, that
 * the stinky pig's farts appear only on the server and spare it, that a kamikaze bat without a
 * target only aims at air, and that targeting picks the nearest player inside a box and drops
 * targets outside it.
 */
package com.github.pelbera.atb.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.TestHost;
import com.github.pelbera.atb.entity.HappyCowEntity;
import com.github.pelbera.atb.entity.KamikazeBatEntity;
import com.github.pelbera.atb.entity.KillerCatEntity;
import com.github.pelbera.atb.entity.PsionicChickenEntity;
import com.github.pelbera.atb.entity.StinkyPigEntity;
import com.github.pelbera.atb.init.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class MobAiTest {

    /**
     * Adds the mob at the position its constructor gave it; unlike TestHost.add, it does not move
     * it first.
     */
    private static <T extends MobEntity> T spawn(TestHost host, T mob) {
        host.host.world.func_217376_c(mob);
        return mob;
    }

    /**
     * func_70068_e gives the squared distance, so the root is in blocks.
     */
    private static double distance(MobEntity mob, ServerPlayerEntity player) {
        return Math.sqrt(mob.func_70068_e(player));
    }

    @Test
    void aKillerCatChasesItsTargetAndHurtsIt() {
        TestHost host = new TestHost();
        // The cat starts 8 blocks from the player along x; 40 ticks must be enough to reach it and
        // hit it.
        KillerCatEntity cat = spawn(host, new KillerCatEntity(host.host.world, 8.5, 64, 0.5));
        host.run("tick 40");
        assertEquals(host.host.player, cat.func_70638_az());
        assertTrue(distance(cat, host.host.player) < 2);
        assertTrue(host.host.player.func_110143_aJ() < 20);
    }

    @Test
    void aPsionicChickenTeleportsNextToItsTargetAndChasesIt() {
        TestHost host = new TestHost();
        PsionicChickenEntity chicken = spawn(host, new PsionicChickenEntity(host.host.world, 10.5, 64, 0.5));
        host.run("tick");
        assertTrue(distance(chicken, host.host.player) < 1.5, "teleported next to the player");
        // Moves the host's player 3 blocks away along x.
        host.run("tp 3.5 64 0.5");
        double before = distance(chicken, host.host.player);
        host.run("tick 5");
        assertTrue(distance(chicken, host.host.player) < before, "chases without teleporting within 3 blocks");
    }

    @Test
    void aStinkyPigCirclesItsTargetAndLeavesFartsAroundIt() {
        TestHost host = new TestHost();
        StinkyPigEntity pig = spawn(host, new StinkyPigEntity(host.host.world, 5.5, 64, 0.5));
        int farts = 0;
        // The first 21 ticks let the pig reach its circle; from then on each tick must keep it
        // between 3 and 7 blocks away. Fart blocks are counted every tick and the most kept, since
        // they do not stay.
        for (int t = 0; t < 200; t++) {
            host.run("tick");
            if (t > 20) {
                double d = distance(pig, host.host.player);
                assertTrue(d > 3 && d < 7, "runs around the target at about 5 blocks: " + d);
            }
            farts = Math.max(farts, host.count(ModBlocks.FART_BLOCK.get(), 0, 64, 0, 7));
        }
        assertTrue(farts > 0);
        assertTrue(pig.func_70651_bq().isEmpty(), "its own farts spare it");
    }

    @Test
    void aStinkyPigLeavesItsFartsOnlyOnTheServer() {
        new TestHost();
        ClientWorld client = Minecraft.func_71410_x().field_71441_e;
        // The pig lives in the client world and is ticked directly with func_70071_h_, not by the
        // host; no block in the 5 × 5 × 3 box around it may become a fart block.
        StinkyPigEntity pig = new StinkyPigEntity(client, 300.5, 64, 300.5);
        client.func_217376_c(pig);
        for (int t = 0; t < 400; t++) {
            pig.func_70071_h_();
        }
        for (int x = 298; x <= 302; x++) {
            for (int z = 298; z <= 302; z++) {
                for (int y = 63; y <= 65; y++) {
                    assertFalse(client.func_180495_p(new BlockPos(x, y, z)) == ModBlocks.FART_BLOCK.get().func_176223_P(), x + " " + y + " " + z);
                }
            }
        }
    }

    @Test
    void aKamikazeBatWithoutTargetFliesToPointsAboveTheHillItIsIn() {
        TestHost host = new TestHost();
        World world = host.host.world;
        // Fills x 85 to 115, z -15 to 15 and y 64 to 80 with stone, 31 × 31 × 17 blocks, and puts
        // the bat inside it at y 70.
        for (int x = 85; x <= 115; x++) {
            for (int z = -15; z <= 15; z++) {
                for (int y = 64; y <= 80; y++) {
                    world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 3);
                }
            }
        }
        List<BlockPos> destinations = new ArrayList<>();
        spawn(host, new KamikazeBatEntity(world, 100.5, 70, 0.5) {
            {
                // Set in the bat's instance initializer, so every setMoveTo its goals make is
                // recorded from the first tick.
                this.field_70765_h = new KamikazeBatController(this) {
                    @Override
                    public void func_75642_a(double x, double y, double z, double speed) { // setMoveTo
                        super.func_75642_a(x, y, z, speed);
                        destinations.add(new BlockPos(x, y, z));
                    }
                };
            }
        });
        host.run("tick 3");
        assertFalse(destinations.isEmpty());
        // FlyRandomlyGoal climbs out of the stone: from a height of, say, 72, the first loop stops
        // at once and the second raises ground while the block above is stone, up to 80, so the
        // destination is at least 81 plus minHeight, in air as long as x and z stay near the hill.
        destinations.forEach(destination -> assertTrue(world.func_175623_d(destination), destination.toString()));
    }

    @Test
    void aKamikazeBatFliesToItsTargetAndBlowsUp() {
        TestHost host = new TestHost();
        // The bat starts 8 blocks along x and 3 up from the player; within 60 ticks it must be
        // dead and the player hurt.
        KamikazeBatEntity bat = spawn(host, new KamikazeBatEntity(host.host.world, 8.5, 67, 0.5));
        host.run("tick 60");
        assertFalse(bat.func_70089_S());
        assertTrue(host.host.player.func_110143_aJ() < 20);
    }

    @Test
    void aHappyCowWalksToItsTargetAndBlowsUp() {
        TestHost host = new TestHost();
        HappyCowEntity cow = spawn(host, new HappyCowEntity(host.host.world, 8.5, 64, 0.5));
        // Up to 400 ticks, stopping once the cow has blown up.
        for (int t = 0; t < 400 && cow.func_70089_S(); t++) {
            host.run("tick");
        }
        assertFalse(cow.func_70089_S());
        assertTrue(host.host.player.func_110143_aJ() < 20);
    }

    @Test
    void eachMobTargetsTheNearestLivingEntityInItsBoxAndNoneOutsideIt() {
        TestHost host = new TestHost();
        World world = host.host.world;
        List<Function<Double, MobEntity>> kinds = List.of(x -> new HappyCowEntity(world, x, 64, 0.5), x -> new KamikazeBatEntity(world, x, 64, 0.5),
                x -> new KillerCatEntity(world, x, 64, 0.5), x -> new PsionicChickenEntity(world, x, 64, 0.5), x -> new StinkyPigEntity(world, x, 64, 0.5));
        for (int i = 0; i < kinds.size(); i++) {
            // Each kind gets its own place 200 blocks or more apart (200.5, 401, 601.5, 802,
            // 1002.5), far from the host's player and from the other kinds.
            double x = 200.5 * (i + 1);
            MobEntity mob = spawn(host, kinds.get(i).apply(x));
            // A mob of the same kind 1 block away is nearer than either player and must not be
            // chosen.
            spawn(host, kinds.get(i).apply(x + 1)); // one of its own kind
            // Near stands 5 blocks away along z, Far 9, so the nearest is Near.
            LivingEntity near = host.add(new ServerPlayerEntity(host.host.world, "Near"), x, 64, 5.5);
            host.add(new ServerPlayerEntity(host.host.world, "Far"), x, 64, 9.5);
            host.run("tick");
            assertEquals(near, mob.func_70638_az(), mob.func_200600_R().toString());
            // Moves every player but the host's, including those from earlier rounds, 40 blocks
            // away along z, out of the box, so the target must be dropped.
            world.getEntities().stream().filter(e -> e instanceof ServerPlayerEntity && e != host.host.player).forEach(e -> e.func_70107_b(x, 64, 40.5));
            host.run("tick");
            assertNull(mob.func_70638_az(), mob.func_200600_R().toString());
        }
    }
}
