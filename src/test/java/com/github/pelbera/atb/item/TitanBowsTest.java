/*
 * JUnit tests that fire each titan bow in a fresh TestHost and check what its arrow leaves in the
 * world, and how the bow item draws, spends and creates arrows. Most tests call host.shoot with a
 * bow name and take the landing point it returns. Some then advance host.host.tick for delayed
 * effects. They then probe blocks or entities around that point through near, host.count or
 * host.block. A few build TornadoEffect, BlacksmithEffect or VolcanoShotEntity directly to test
 * them apart from any shot, and the inventory tests drive the same host through text commands
 * passed to host.run.
 */
package com.github.pelbera.atb.item;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.TestHost;
import com.github.pelbera.atb.effects.BlacksmithEffect;
import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.effects.TornadoEffect;
import com.github.pelbera.atb.entity.BarrageTitanArrowEntity;
import com.github.pelbera.atb.entity.HappyCowEntity;
import com.github.pelbera.atb.entity.KamikazeBatEntity;
import com.github.pelbera.atb.entity.KillerCatEntity;
import com.github.pelbera.atb.entity.PsionicChickenEntity;
import com.github.pelbera.atb.entity.StinkyPigEntity;
import com.github.pelbera.atb.entity.TitanArrowEntity;
import com.github.pelbera.atb.entity.VolcanoShotEntity;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.item.Item;
import net.minecraft.network.IPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** Each bow, shot level from the player at 0.5 64 0.5 toward +z, lands its arrow on the flat ground about 15 blocks away. */
class TitanBowsTest {

    /**
     * Rounds each coordinate of at down with Math.floor rather than a cast, so a point at -0.5
     * maps to block -1, not 0. It then asks host.count how many of block lie within r of that
     * block.
     */
    private static int near(TestHost host, Block block, Vec3d at, int r) {
        return host.count(block, (int) Math.floor(at.field_72450_a), (int) Math.floor(at.field_72448_b), (int) Math.floor(at.field_72449_c), r);
    }

    /**
     * Adds to host's world, at the given point, an anonymous LivingEntity of
     * EntityType.field_200729_aH whose func_213297_N returns null, giving a test a target or body
     * without a mob class of its own.
     */
    private static LivingEntity dummy(TestHost host, double x, double y, double z) {
        return host.add(new LivingEntity(EntityType.field_200729_aH, host.host.world) {
            @Override
            public IPacket<?> func_213297_N() {
                return null;
            }
        }, x, y, z);
    }

    /**
     * Each row gives a bow name, the block its landing must leave, and how many extra ticks to run
     * first. The 0 rows expect the block on impact, and the 10, 40 and 300 rows wait for effects
     * that place their block later. The 300 for blacksmith matches the 301 ticks the blacksmith
     * test waits.
     */
    static Stream<Arguments> blocksLeftWhereTheArrowLands() {
        return Stream.of(
                Arguments.of("ash", (Supplier<Block>) ModBlocks.ASH_BLOCK, 0),
                Arguments.of("darkness", (Supplier<Block>) ModBlocks.DARKNESS_BLOCK, 0),
                Arguments.of("doom", (Supplier<Block>) ModBlocks.DOOM_BLOCK, 0),
                Arguments.of("energy", (Supplier<Block>) ModBlocks.ENERGY_BLOCK, 0),
                Arguments.of("incendiary", (Supplier<Block>) ModBlocks.QUICKFIRE_BLOCK, 0),
                Arguments.of("light", (Supplier<Block>) ModBlocks.LIGHT_BLOCK, 0),
                Arguments.of("poison", (Supplier<Block>) ModBlocks.POISON_BLOCK, 0),
                Arguments.of("silk", (Supplier<Block>) () -> Blocks.field_196553_aF, 0),
                Arguments.of("smoke", (Supplier<Block>) ModBlocks.SMOKE_MAX_BLOCK, 0),
                Arguments.of("void", (Supplier<Block>) ModBlocks.VOID_BLOCK, 0),
                Arguments.of("water", (Supplier<Block>) () -> Blocks.field_150355_j, 0),
                Arguments.of("volcanic", (Supplier<Block>) ModBlocks.VOLCANO_AIR_BLOCK, 0),
                Arguments.of("barrage", (Supplier<Block>) () -> Blocks.field_150480_ab, 0),
                Arguments.of("bouncy", (Supplier<Block>) ModBlocks.BOUNCYMAT_BLUE_BLOCK, 40),
                Arguments.of("frost", (Supplier<Block>) () -> Blocks.field_150433_aE, 40),
                Arguments.of("tornado", (Supplier<Block>) ModBlocks.TORNADO_BLOCK, 10),
                Arguments.of("blacksmith", (Supplier<Block>) () -> Blocks.field_150467_bQ, 300));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("blocksLeftWhereTheArrowLands")
    void theArrowLeavesItsBlocksWhereItLands(String bow, Supplier<Block> block, int ticks) {
        TestHost host = new TestHost();
        // Requiring more than 10 on field_72449_c shows the arrow travelled along the aim, so an
        // arrow that dropped at the shooter fails here rather than in the block search.
        Vec3d landed = host.shoot(bow, 0, 0, 20);
        assertTrue(landed.field_72449_c > 10, "flew along the look " + landed);
        host.host.tick(ticks);
        // A radius of 10 around the landing block tolerates effects that spread or scatter their
        // blocks.
        assertTrue(near(host, block.get(), landed, 10) > 0, bow + " left no " + block.get().getRegistryName());
    }

    @Test
    void theFrostRingTurnsLavaIntoObsidian() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("frost", 0, 0, 20);
        // Blocks.field_150353_l is put 5 blocks from the landing point along field_72450_a at
        // height 62, and after 20 ticks that spot must hold Blocks.field_150343_Z.
        BlockPos lava = new BlockPos(landed.field_72450_a + 5, 62, landed.field_72449_c);
        host.host.world.func_180501_a(lava, Blocks.field_150353_l.func_176223_P(), 3);
        host.host.tick(20);
        assertEquals(Blocks.field_150343_Z, host.host.world.func_180495_p(lava).func_177230_c());
    }

    @Test
    void theTornadoGivesWhatStandsAtItsCentreNoEndlessPush() {
        TestHost host = new TestHost();
        // The centre is 40 64 0. One dummy stands exactly on it and one 0.001 off it, covering the
        // cases where the offset to the centre is zero or nearly zero.
        TornadoEffect tornado = new TornadoEffect(host.host.world, new Vec3d(40, 64, 0), 2.0);
        LivingEntity atCentre = dummy(host, 40, 64, 0), nearCentre = dummy(host, 40.001, 64, 0);
        // One onTick call must leave atCentre with a func_72433_c of exactly 0 and nearCentre
        // below 1.
        tornado.onTick(host.host.world);
        assertEquals(0, atCentre.func_213322_ci().func_72433_c());
        assertTrue(nearCentre.func_213322_ci().func_72433_c() < 1, nearCentre.func_213322_ci().toString());
    }

    @Test
    void aVolcanoShotFromAShooterSetsFireWhereItLands() {
        TestHost host = new TestHost();
        // Built straight from its entity type with the player as shooter, bypassing any bow, so
        // the shot is tested on its own.
        VolcanoShotEntity shot = new VolcanoShotEntity(ModEntityTypes.VOLCANO_SHOT.get(), host.host.player, host.host.world);
        shot.func_70186_c(0, -1, 1, 1.0f, 0); // shoot
        host.host.world.func_217376_c(shot);
        host.host.tick(40);
        // After 40 ticks the shot must fail func_70089_S, and at least one Blocks.field_150480_ab
        // must lie within 1 of its last position.
        assertFalse(shot.func_70089_S());
        assertTrue(near(host, Blocks.field_150480_ab, shot.func_174791_d(), 1) > 0);
    }

    @Test
    void theBlacksmithDropsAnvilsOnEverySideOfItsEpicenter() {
        TestHost host = new TestHost();
        // Ten effects share one epicenter, so the check below needs all of them together to reach
        // the four sides, not any single one.
        for (int i = 0; i < 10; i++) {
            EffectManager.get().addEffect(new BlacksmithEffect(host.host.world, new Vec3d(40.5, 64, 0.5)));
        }
        host.host.tick(301);
        boolean[] sides = new boolean[4];
        // Scans x 35 to 45, z -5 to 5 and heights 69 to 74 around 40.5 64 0.5. Each
        // Blocks.field_150467_bQ found sets the flag of every side it lies on: one at x 38, z 0
        // sets only sides[0], and one at x 40, z 0 sets none.
        for (int x = 35; x <= 45; x++) {
            for (int z = -5; z <= 5; z++) {
                for (int y = 69; y <= 74; y++) {
                    if (host.block(x, y, z) == Blocks.field_150467_bQ) {
                        sides[0] |= x < 40;
                        sides[1] |= x > 40;
                        sides[2] |= z < 0;
                        sides[3] |= z > 0;
                    }
                }
            }
        }
        assertArrayEquals(new boolean[] {true, true, true, true}, sides);
    }

    /**
     * Bow names paired with the entity class their arrow must spawn.
     */
    static Stream<Arguments> mobsSpawnedWhereTheArrowLands() {
        return Stream.of(Arguments.of("batstrike", KamikazeBatEntity.class), Arguments.of("kitty", KillerCatEntity.class),
                Arguments.of("moo", HappyCowEntity.class), Arguments.of("psionic", PsionicChickenEntity.class),
                Arguments.of("stinky", StinkyPigEntity.class));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("mobsSpawnedWhereTheArrowLands")
    void theArrowSpawnsItsMobs(String bow, Class<? extends Entity> mob) {
        TestHost host = new TestHost();
        host.shoot(bow, 0, 0, 20);
        // Passes if any entity of that class exists right after the shot, with no extra ticks.
        assertTrue(host.count(mob) > 0);
    }

    @Test
    void theChaosArrowChangesTheBlocksAroundIt() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("chaos", 0, 0, 20);
        host.host.tick(20);
        // countBlocks with radius 6 around the landing block gives a map keyed by block name. Any
        // key starting with atb:, or equal to minecraft:fire, counts as a changed block.
        long modBlocks = host.host.countBlocks(new BlockPos(landed.field_72450_a, landed.field_72448_b, landed.field_72449_c), 6).keySet().stream()
                .filter(name -> name.startsWith("atb:") || name.equals("minecraft:fire")).count();
        assertTrue(modBlocks > 0);
    }

    @Test
    void theDisplacingArrowMovesTheGroundAway() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("displacing", 0, 0, 20);
        // Fewer than 9 Blocks.field_196658_i within 1 of the landing column at height 63 counts as
        // the ground there having moved.
        assertTrue(near(host, Blocks.field_196658_i, new Vec3d(landed.field_72450_a, 63, landed.field_72449_c), 1) < 9);
    }

    @Test
    void theExplosiveAndFragmentationArrowsBlowACrater() {
        // Each bow runs in its own host, and the block one below the landing point must be one of
        // the four listed. The bow name is the failure message.
        for (String bow : new String[] {"explosive", "fragmentation"}) {
            TestHost host = new TestHost();
            Vec3d landed = host.shoot(bow, 0, 0, 20);
            Block below = host.host.world.func_180495_p(new BlockPos(landed.field_72450_a, landed.field_72448_b - 1, landed.field_72449_c)).func_177230_c();
            assertTrue(List.of(Blocks.field_150350_a, Blocks.field_150480_ab, Blocks.field_150353_l, Blocks.field_150343_Z).contains(below), bow);
        }
    }

    @Test
    void theHavocArrowCallsDownLightning() {
        TestHost host = new TestHost();
        host.shoot("havoc", 0, 0, 20);
        // Exactly 10 LightningBoltEntity must exist right after the shot, with no ticks run.
        assertEquals(10, host.count(LightningBoltEntity.class));
    }

    @Test
    void theImplosionArrowPullsTheGroundIn() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("implosion", 0, 0, 20);
        // func_175623_d must be false for the landing block itself.
        assertFalse(host.host.world.func_175623_d(new BlockPos(landed.field_72450_a, landed.field_72448_b, landed.field_72449_c)));
    }

    @Test
    void theLaserFliesStraightAndBurnsWhatItHits() {
        TestHost host = new TestHost();
        // The target stands at 0.5 64 60.5, in line with the aim and far past the roughly 15
        // blocks other arrows fly.
        LivingEntity target = dummy(host, 0.5, 64, 60.5);
        Vec3d struck = host.shoot("laser", 0, 0, 20);
        // The hit point must lie past 59 on field_72449_c and within 0.01 of 65.43 in height, so
        // the laser kept its height over 60 blocks. func_70027_ad on the target must then be true.
        assertTrue(struck.field_72449_c > 59 && Math.abs(struck.field_72448_b - 65.43) < 0.01, struck.toString());
        assertTrue(target.func_70027_ad());
    }

    @Test
    void thePortalArrowMovesItsShooterWhereItLands() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("portal", 0, 0, 20);
        // The player's func_174791_d must be within 3 of the landing point, measured by
        // func_72438_d.
        assertTrue(host.host.player.func_174791_d().func_72438_d(landed) < 3, host.host.player.func_174791_d() + " " + landed);
    }

    @Test
    void theQuakeArrowShakesTheSurface() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("quake", 0, 0, 20);
        host.host.tick(20);
        int changed = 0;
        // Checks a 21 by 21 square centred on the landing point. A cell counts if height 63 is no
        // longer Blocks.field_196658_i, or height 64 is no longer Blocks.field_150350_a. These
        // (int) casts truncate toward zero, unlike the floor in near.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                int bx = (int) landed.field_72450_a + x, bz = (int) landed.field_72449_c + z;
                changed += host.block(bx, 63, bz) != Blocks.field_196658_i || host.block(bx, 64, bz) != Blocks.field_150350_a ? 1 : 0;
            }
        }
        assertTrue(changed > 0);
    }

    @Test
    void theRainbowArrowLeavesARainbowBehindIt() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("rainbow", 0, 0, 20);
        // The red block is sought within 8 of the flight's midpoint: at 0.5 and 64, and at half
        // the landing field_72449_c, rather than at the landing point.
        assertTrue(near(host, ModBlocks.RAINBOW_RED_BLOCK.get(), new Vec3d(0.5, 64, landed.field_72449_c / 2), 8) > 0);
    }

    @Test
    void theRiftArrowTearsATrenchAlongItsFlight() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("rift", 0, 0, 20);
        // Starting from the landing block, 15 cells onward along field_72449_c must each be
        // Blocks.field_150350_a from height 59 to 63, with Blocks.field_150348_b still at 58. That
        // makes the trench exactly five deep.
        int x = (int) Math.floor(landed.field_72450_a), z = (int) Math.floor(landed.field_72449_c);
        for (int i = 0; i < 15; i++) {
            for (int y = 59; y <= 63; y++) {
                assertEquals(Blocks.field_150350_a, host.block(x, y, z + i), "at " + i + " " + y);
            }
            assertEquals(Blocks.field_150348_b, host.block(x, 58, z + i));
        }
    }

    @Test
    void theRidgeArrowThrowsUpARidgeAlongItsFlight() {
        TestHost host = new TestHost();
        Vec3d landed = host.shoot("ridge", 0, 0, 20);
        // These are the same 15 cells as in the rift test. Heights 63 to 66 must be
        // Blocks.field_196658_i and 67 Blocks.field_150350_a, a ridge exactly four high.
        int x = (int) Math.floor(landed.field_72450_a), z = (int) Math.floor(landed.field_72449_c);
        for (int i = 0; i < 15; i++) {
            for (int y = 63; y <= 66; y++) {
                assertEquals(Blocks.field_196658_i, host.block(x, y, z + i), "at " + i + " " + y);
            }
            assertEquals(Blocks.field_150350_a, host.block(x, 67, z + i));
        }
    }

    @Test
    void theArrowIsTakenFromTheInventoryUnlessCreativeOrInfinity() {
        TestHost host = new TestHost();
        // Three arrows and one 20-tick draw must give one arrow entity and leave 2 arrows in the
        // inventory.
        host.run("hold atb:ash_titan_bow", "give atb:ash_titan_arrow 3", "aim 0 0", "use 20");
        assertEquals(1, host.count(TitanArrowEntity.class));
        assertTrue(host.run("inventory").contains("2 Ash Titan Arrow"));
        // With field_75098_d set, a further shot must still leave 1 arrow entity and 2 arrows.
        host.host.player.field_71075_bZ.field_75098_d = true; // isCreativeMode
        host.run("tick 20", "use 20");
        assertEquals(1, host.count(TitanArrowEntity.class));
        assertTrue(host.run("inventory").contains("2 Ash Titan Arrow"));
        host.host.player.field_71075_bZ.field_75098_d = false;
        // field_75098_d is cleared again and Enchantments.field_185312_x level 1 goes on the held
        // bow, and this too must leave 2 arrows.
        host.host.player.func_184586_b(Hand.MAIN_HAND).func_77966_a(Enchantments.field_185312_x, 1);
        host.run("tick 20", "use 20");
        assertEquals(1, host.count(TitanArrowEntity.class));
        assertTrue(host.run("inventory").contains("2 Ash Titan Arrow"));
    }

    @Test
    void nothingIsShotUnderTenTicksOrWithoutItsArrows() {
        TestHost host = new TestHost();
        // The ash bow gets only moo arrows, so its 20-tick draw has no arrow of its own. Then one
        // ash arrow is given and drawn for 9 ticks, one short of 10. Neither draw may create a
        // TitanArrowEntity, and the ash arrow must stay in the inventory.
        host.run("hold atb:ash_titan_bow", "give atb:moo_titan_arrow 3", "aim 0 0", "use 20");
        host.run("give atb:ash_titan_arrow", "use 9");
        assertEquals(0, host.count(TitanArrowEntity.class));
        assertTrue(host.run("inventory").contains("1 Ash Titan Arrow"));
    }

    @Test
    void theArrowsSpeedGrowsWithTheDrawUpToTwentyFiveTicks() {
        double[] speeds = new double[3];
        // Draws of 10, 25 and 40 ticks: 10 must give a slower arrow than 25, while 25 and 40 must
        // match to 1e-9, so speed stops growing at 25 ticks.
        int[] draws = {10, 25, 40};
        for (int i = 0; i < 3; i++) {
            TestHost host = new TestHost();
            host.run("hold atb:ash_titan_bow", "give atb:ash_titan_arrow", "aim 0 0", "use " + draws[i]);
            // Reads func_72433_c of the first TitanArrowEntity's func_213322_ci just after
            // release.
            speeds[i] = host.host.world.getEntities().stream().filter(e -> e instanceof TitanArrowEntity).findFirst().orElseThrow().func_213322_ci().func_72433_c();
        }
        assertTrue(speeds[0] < speeds[1]);
        assertEquals(speeds[1], speeds[2], 1e-9);
    }

    @Test
    void theBarrageBowShootsTwentyArrowsForOne() {
        TestHost host = new TestHost();
        // Two barrage arrows and one draw must give 20 BarrageTitanArrowEntity and leave 1 arrow,
        // so the whole volley costs one item.
        host.run("hold atb:barrage_titan_bow", "give atb:barrage_titan_arrow 2", "aim 0 0", "use 20");
        assertEquals(20, host.count(BarrageTitanArrowEntity.class));
        assertTrue(host.run("inventory").contains("1 Barrage Titan Arrow"));
    }

    @Test
    void everyBowShootsItsOwnArrowAndTheArrowIsItsOwnItem() {
        // For every registered TitanBowItem, the arrow from createArrowEntity must carry
        // getArrowItem as its func_184550_j item. The cast throws ClassCastException if a bow
        // creates another entity type.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof TitanBowItem) {
                TestHost host = new TestHost();
                TitanArrowEntity arrow = (TitanArrowEntity) ((TitanBowItem) item).createArrowEntity(host.host.player, host.host.world);
                assertEquals(((TitanBowItem) item).getArrowItem(), arrow.func_184550_j().func_77973_b(), item.getRegistryName().toString());
            }
        }
    }
}
