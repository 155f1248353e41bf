/*
 * Places the mod's effect blocks straight into the host world and ticks it, checking how each
 * block changes itself or spreads, which potion effects or damage it gives the player standing at
 * 0.5 64 0.5, and the special cases: darkness and light cancelling out, a doom block stepping
 * toward a living entity, farts sparing a stinky pig, a tornado lifting, and volcano air over
 * lava.
 */
package com.github.pelbera.atb.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.TestHost;
import com.github.pelbera.atb.entity.StinkyPigEntity;
import com.github.pelbera.atb.entity.VolcanoShotEntity;
import com.github.pelbera.atb.init.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

class TitanAirBlockTest {

    /**
     * Flag 3 both updates the neighbours and sends the change to clients, so the block's own
     * reactions to placement run.
     */
    private static void set(TestHost host, Block block, int x, int y, int z) {
        host.host.world.func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 3);
    }

    /**
     * The effects' func_188419_a values as text, sorted, so the comparison with a fixed list does
     * not depend on the order they were added.
     */
    private static List<String> effects(LivingEntity entity) {
        return entity.func_70651_bq().stream().map(e -> e.func_188419_a().toString()).sorted().collect(Collectors.toList());
    }

    /** Where the blocks of that kind are, relative to the point. */
    private static List<int[]> find(TestHost host, Block block, int x, int y, int z, int r) {
        // Scans the cube of side 2r+1 around the point, so r = 4 checks 9 × 9 × 9 = 729 positions;
        // the offsets found are relative, not world coordinates.
        List<int[]> found = new ArrayList<>();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (host.block(x + dx, y + dy, z + dz) == block) {
                        found.add(new int[] {dx, dy, dz});
                    }
                }
            }
        }
        return found;
    }

    @Test
    void darknessNextToLightBothVanishInTwoExplosions() {
        // No tick is run, so each pair, one touching along x and one along z, must react as soon
        // as its second block is placed.
        TestHost host = new TestHost();
        set(host, ModBlocks.DARKNESS_BLOCK.get(), 10, 64, 10);
        set(host, ModBlocks.LIGHT_BLOCK.get(), 11, 64, 10);
        set(host, ModBlocks.LIGHT_BLOCK.get(), 20, 64, 10);
        set(host, ModBlocks.DARKNESS_BLOCK.get(), 20, 64, 11);
        // Each pair is {x, z}, all at y 64.
        for (int[] p : new int[][] {{10, 10}, {11, 10}, {20, 10}, {20, 11}}) {
            assertEquals(Blocks.field_150350_a, host.block(p[0], 64, p[1]));
            assertEquals(Blocks.field_150350_a, host.block(p[0], 63, p[1]), "the explosion there took the grass");
        }
    }

    /** Left alone in the air, each effect block changes within its ticks, and only as its handleTick says. */
    @Test
    void anEffectBlockLeftAloneVanishesOrSpreadsAsItsTickSays() {
        // Each predicate tests an offset {dx, dy, dz} that the block may spread to. Energy only
        // spreads on its own level in a checkerboard: (1, 0, 1) passes, (1, 0, 0) fails, and since
        // Java's % keeps the sign, (-1, 0, 0) fails as well.
        Map<Block, Predicate<int[]>> spreads = Map.of(
                ModBlocks.DARKNESS_BLOCK.get(), d -> d[1] <= 0,
                ModBlocks.LIGHT_BLOCK.get(), d -> d[1] >= 0,
                ModBlocks.ENERGY_BLOCK.get(), d -> d[1] == 0 && (d[0] + d[2]) % 2 == 0,
                ModBlocks.POISON_BLOCK.get(), d -> d[1] == 0,
                ModBlocks.VOID_BLOCK.get(), d -> (d[0] + d[1] + d[2]) % 2 == 0,
                ModBlocks.FART_BLOCK.get(), d -> true,
                ModBlocks.SMOKE_HIGH_BLOCK.get(), d -> true);
        // A new host for each block, so spreads from one block never meet the next.
        for (Map.Entry<Block, Predicate<int[]>> entry : spreads.entrySet()) {
            TestHost host = new TestHost();
            set(host, entry.getKey(), 100, 80, 100);
            boolean changed = false;
            // At most 300 rounds of 10 ticks, that is 3000 ticks, and it stops at the first
            // change.
            for (int t = 0; t < 300 && !changed; t++) {
                host.run("tick 10");
                List<int[]> blocks = find(host, entry.getKey(), 100, 80, 100, 4);
                blocks.forEach(d -> assertTrue(entry.getValue().test(d), entry.getKey().getRegistryName() + " spread to " + d[0] + " " + d[1] + " " + d[2]));
                // A count other than 1 means it spread (more) or vanished (0); the origin check
                // catches a block that moved away while keeping the count at 1.
                changed = blocks.size() != 1 || host.block(100, 80, 100) != entry.getKey();
            }
            assertTrue(changed, entry.getKey().getRegistryName() + " never changed");
        }
        // smoke thins out a level at a time, quickfire in the open burns out on its first tick
        TestHost host = new TestHost();
        set(host, ModBlocks.SMOKE_MAX_BLOCK.get(), 100, 80, 100);
        // Thinning is slow: up to 3000 rounds of 10 ticks, that is 30000 ticks, are allowed.
        for (int t = 0; t < 3000 && host.block(100, 80, 100) == ModBlocks.SMOKE_MAX_BLOCK.get(); t++) {
            host.run("tick 10");
        }
        // One step down only: it became the high level, and no max-level smoke appeared within 2
        // blocks.
        assertEquals(ModBlocks.SMOKE_HIGH_BLOCK.get(), host.block(100, 80, 100));
        assertTrue(find(host, ModBlocks.SMOKE_MAX_BLOCK.get(), 100, 80, 100, 2).isEmpty());
        set(host, ModBlocks.QUICKFIRE_BLOCK.get(), 50, 80, 50);
        host.run("tick 10");
        assertEquals(Blocks.field_150350_a, host.block(50, 80, 50));
    }

    @Test
    void aDoomBlockMovesTowardTheNearestLivingEntity() {
        // The outcome is random, so the doom block is placed at x 8 again up to 50 times; a try
        // counts only if it moved one block toward the player at x 0.
        TestHost host = new TestHost();
        for (int tries = 0; tries < 50; tries++) {
            set(host, ModBlocks.DOOM_BLOCK.get(), 8, 64, 0);
            // Runs until the block leaves its place or 3000 ticks pass.
            for (int t = 0; t < 3000 && host.block(8, 64, 0) == ModBlocks.DOOM_BLOCK.get(); t++) {
                host.run("tick");
            }
            if (host.block(7, 64, 0) == ModBlocks.DOOM_BLOCK.get()) {
                return; // it stepped toward the player at 0.5 64 0.5
            }
            assertTrue(find(host, ModBlocks.DOOM_BLOCK.get(), 8, 64, 0, 2).isEmpty(), "it vanished, or went elsewhere");
        }
        throw new AssertionError("no doom block moved in 50 tries");
    }

    @Test
    void aLivingEntityInsideAnEffectBlockGetsWhatItGives() {
        // Each block is placed where the player stands; the expected lists are already in the
        // sorted order that effects() gives.
        Map<Block, String> given = Map.of(
                ModBlocks.DARKNESS_BLOCK.get(), "[blindness, slowness]",
                ModBlocks.DOOM_BLOCK.get(), "[slowness]",
                ModBlocks.ENERGY_BLOCK.get(), "[glowing]",
                ModBlocks.FART_BLOCK.get(), "[nausea, poison, weakness]",
                ModBlocks.LIGHT_BLOCK.get(), "[glowing, nausea]",
                ModBlocks.POISON_BLOCK.get(), "[poison, weakness]",
                ModBlocks.VOID_BLOCK.get(), "[wither]");
        given.forEach((block, effects) -> {
            TestHost host = new TestHost();
            set(host, block, 0, 64, 0);
            host.run("tick");
            assertEquals(effects, effects(host.host.player).toString(), block.getRegistryName().toString());
        });
        TestHost host = new TestHost();
        set(host, ModBlocks.DOOM_BLOCK.get(), 0, 64, 0);
        host.run("tick");
        // Health below the full 20 shows damage on top of the slowness.
        assertTrue(host.host.player.func_110143_aJ() < 20, "doom hurts");
        set(host, ModBlocks.QUICKFIRE_BLOCK.get(), 0, 65, 0);
        host.run("tick");
        assertTrue(host.host.player.func_70027_ad(), "quickfire sets on fire");
    }

    @Test
    void smokeHurtsOnlyAtEyeHeight() {
        // Max smoke at the feet level (64) leaves health at exactly 20; at 65, the player's eye
        // level, it hurts.
        TestHost host = new TestHost();
        ServerPlayerEntity player = host.host.player;
        set(host, ModBlocks.SMOKE_MAX_BLOCK.get(), 0, 64, 0);
        host.run("tick");
        assertEquals(20.0f, player.func_110143_aJ());
        set(host, ModBlocks.SMOKE_MAX_BLOCK.get(), 0, 65, 0);
        host.run("tick");
        assertTrue(player.func_110143_aJ() < 20.0f);
    }

    @Test
    void fartsSpareAStinkyPig() {
        TestHost host = new TestHost();
        ServerWorld world = host.host.world;
        // The pig is placed inside the fart block at 30, 64, 30.
        StinkyPigEntity pig = host.add(new StinkyPigEntity(world, 30.5, 64, 30.5), 30.5, 64, 30.5);
        set(host, ModBlocks.FART_BLOCK.get(), 30, 64, 30);
        host.run("tick");
        assertEquals("[]", effects(pig).toString());
    }

    @Test
    void aTornadoBlockFlingsAnEntityInsideItUpward() {
        // After three ticks the player's feet must be more than a block above where they started
        // at 64.
        TestHost host = new TestHost();
        set(host, ModBlocks.TORNADO_BLOCK.get(), 0, 64, 0);
        host.run("tick 3");
        assertTrue(host.host.player.func_226278_cu_() > 65);
    }

    @Test
    void volcanoAirOverLavaShootsVolcanoShotsOrSealsTheLavaWithBedrock() {
        TestHost host = new TestHost();
        set(host, ModBlocks.VOLCANO_AIR_BLOCK.get(), 40, 64, 40);
        host.run("tick 10");
        assertEquals(Blocks.field_150350_a, host.block(40, 64, 40), "without lava below it vanishes");
        boolean shot = false;
        // Each try puts lava at 63 and volcano air over it, then ticks until a shot entity exists
        // or the air is gone; without a shot, that try must have ended with bedrock.
        for (int tries = 0; tries < 20 && !shot; tries++) {
            set(host, Blocks.field_150353_l, 40, 63, 40);
            set(host, ModBlocks.VOLCANO_AIR_BLOCK.get(), 40, 64, 40);
            for (int t = 0; t < 3000 && !shot && host.block(40, 64, 40) == ModBlocks.VOLCANO_AIR_BLOCK.get(); t++) {
                host.run("tick 10");
                shot = host.count(VolcanoShotEntity.class) > 0;
            }
            if (!shot) {
                assertEquals(Blocks.field_150357_h, host.block(40, 63, 40), "it turned the lava into bedrock as it vanished");
            }
        }
        assertTrue(shot);
        // replaced by another block, it seals the lava below
        set(host, Blocks.field_150350_a, 40, 64, 40);
        // The loop stops as soon as a shot is counted, so the air placed above replaces that try's
        // volcano air unless it vanished in the same ten ticks.
        assertEquals(Blocks.field_150357_h, host.block(40, 63, 40));
        // Bedrock must also not count as air for the world.
        assertFalse(host.host.world.func_175623_d(new BlockPos(40, 63, 40)));
    }
}
