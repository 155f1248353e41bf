/*
 * Tests the presents feature through command text run on a TestHost. The /presents subcommands
 * cover handing out bow-and-arrow sets, setting and reporting the generation power, and enabling
 * or disabling it. Factory, gauge and present blocks are placed and broken with place and break.
 * Results are read from the text host.run returns, from blocks at fixed spots, and from drops that
 * droppedStacks gathers and sets counts. The last test saves the world folder and reopens it to
 * check that factories and the override persist.
 */
package com.github.pelbera.atb.presents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.TestHost;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModItems;
import com.github.pelbera.atb.item.TitanArrowItem;
import com.github.pelbera.atb.item.TitanBowItemBase;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PresentsTest {

    /**
     * Gathers the stack of each ItemEntity whose field_70128_L is false, so drops already taken
     * are left out.
     */
    private static List<ItemStack> droppedStacks(TestHost host) {
        return host.host.world.getEntities().stream().filter(e -> e instanceof ItemEntity && !e.field_70128_L)
                .map(e -> ((ItemEntity) e).func_92059_d()).collect(Collectors.toList());
    }

    /**
     * Counts the stacks holding a TitanArrowItem; these tests count each such stack as one set.
     */
    private static long sets(List<ItemStack> stacks) {
        return stacks.stream().filter(s -> s.func_77973_b() instanceof TitanArrowItem).count();
    }

    @Test
    void itemsGetGivesOneSetAndSaysWhatThePlayerGot() {
        TestHost host = new TestHost();
        String said = host.run("/presents items get");
        // The bow line and the arrows line must name the same kind, and the first get must give 2
        // to 12 arrows.
        Matcher bow = Pattern.compile("you have got 1 (\\w+) Titan Bow\n").matcher(said);
        Matcher arrows = Pattern.compile("you have got (\\d+) (\\w+) Titan Arrows\n").matcher(said);
        assertTrue(bow.find() && arrows.find(), said);
        assertEquals(bow.group(1), arrows.group(2));
        int count = Integer.parseInt(arrows.group(1));
        assertTrue(count >= 2 && count <= 12, said);
        // for a bow the player has, twice the arrows
        host.run("/presents items get");
        // Fills all 36 slots with TITAN_SIGIL. With the "you have got" lines stripped, the next
        // get must print "your inventory is full" exactly twice.
        for (int slot = 0; slot < 36; slot++) {
            host.host.player.field_71071_by.field_70462_a.set(slot, new ItemStack(ModItems.TITAN_SIGIL.get()));
        }
        assertEquals("your inventory is full\nyour inventory is full\n", host.run("/presents items get").replaceAll("(?m)^you have got.*\n", ""));
    }

    @Test
    void aBowThePlayerHasComesAsTwiceTheArrows() {
        TestHost host = new TestHost();
        for (Item bow : ForgeRegistries.ITEMS.getValues()) {
            if (bow instanceof TitanBowItemBase) {
                host.host.player.func_191521_c(new ItemStack(bow));
            }
        }
        String said = host.run("/presents items get");
        Matcher arrows = Pattern.compile("you have got (\\d+) \\w+ Titan Arrows\n").matcher(said);
        // matches() needs the whole output to be this one line, so with every bow already held no
        // bow line may appear. The arrow count must be even and lie between 4 and 24, twice the 2
        // to 12 range.
        assertTrue(arrows.matches(), said);
        int count = Integer.parseInt(arrows.group(1));
        assertTrue(count >= 4 && count <= 24 && count % 2 == 0, said);
    }

    @Test
    void itemsGiveAndSpawnServeTheirTargets() {
        TestHost host = new TestHost();
        for (String target : new String[] {"@p", "@a", "Player"}) {
            assertTrue(host.run("/presents items give " + target).contains(" Titan Arrow"), target);
        }
        // An unknown name must fail with the "No player was found" message, not hand out a set.
        assertTrue(host.run("/presents items give Nobody").startsWith("No player was found"));
        // A spawn at 20 64 20, away from the player, must drop exactly one arrow stack and a bow.
        host.run("/presents items spawn 20 64 20");
        List<ItemStack> stacks = droppedStacks(host);
        assertEquals(1, sets(stacks));
        assertTrue(stacks.stream().anyMatch(s -> s.func_77973_b() instanceof TitanBowItemBase));
        // the pickup delay lets the player standing there take them only after 10 ticks
        int far = stacks.size();
        // A spawn at the player's own spot must still be lying there after 5 ticks. After 10 more
        // ticks the count must be back to far, meaning the player took it.
        host.run("/presents items spawn ~ ~ ~", "tick 5");
        assertTrue(droppedStacks(host).size() > far);
        host.run("tick 10");
        assertEquals(far, droppedStacks(host).size());
    }

    @Test
    void theOverrideAndGenerationCommandsSetThePowerAndReportIt() {
        TestHost host = new TestHost();
        assertEquals("Present factories overridden. Present generation power: 64\n", host.run("/presents override set 64"));
        // A reset reports 0 factories and power 0, since no factory is placed yet.
        assertEquals("Active present factories: 0. Present generation power: 0\n", host.run("/presents override reset"));
        // setgeneration sets the same override as override set, and disable reports an overridden
        // power of 0. enable drops the override and returns to the factory-based report.
        host.run("/presents setgeneration 5");
        assertEquals("Present factories overridden. Present generation power: 5\n", host.run("/presents power get"));
        host.run("/presents disable");
        assertEquals("Present factories overridden. Present generation power: 0\n", host.run("/presents power get"));
        host.run("/presents enable");
        assertEquals("Active present factories: 0. Present generation power: 0\n", host.run("/presents power get"));
        assertTrue(host.run("/presents").startsWith("Unknown or incomplete command"));
        assertTrue(host.run("/presents override set").startsWith("Unknown or incomplete command"));
        assertTrue(host.run("/presents override set many").startsWith("Invalid integer 'many'"));
    }

    @Test
    void factoriesRaiseThePowerAndShowTheOverride() {
        TestHost host = new TestHost();
        host.run("place atb:present_factory_block 2 64 2");
        // Worked numbers: 2 factories give power 4, 1 gives 2, and 11 give 512.
        assertEquals("Active present factories: 2. Present generation power: 4\n", host.run("place atb:present_factory_block 3 64 2"));
        assertEquals("Active present factories: 1. Present generation power: 2\n", host.run("break 3 64 2"));
        // After 10 ticks the factory must have become PRESENT_FACTORY_BLOCK_OVERRIDDEN, and after
        // a reset it must return to PRESENT_FACTORY_BLOCK.
        host.run("/presents override set 7", "tick 10");
        assertEquals(ModBlocks.PRESENT_FACTORY_BLOCK_OVERRIDDEN.get(), host.block(2, 64, 2));
        host.run("/presents override reset", "tick 10");
        assertEquals(ModBlocks.PRESENT_FACTORY_BLOCK.get(), host.block(2, 64, 2));
        assertEquals("Active present factories: 1. Present generation power: 2\n", host.run("/presents power get"));
        for (int x = 3; x < 13; x++) {
            host.run("place atb:present_factory_block " + x + " 64 2");
        }
        assertEquals("Active present factories: 11. Present generation power: 512\n", host.run("/presents power get"));
    }

    @Test
    void aGaugeShowsThePowerAndKeepsItsFacing() {
        TestHost host = new TestHost();
        host.run("place atb:present_gauge_block 0 64 3");
        assertEquals("atb:present_gauge_block[facing=north]", host.run("block 0 64 3").trim());
        // Power to gauge variant: 1 gives pow01, 4 gives pow03, 512 gives pow10, 513 gives
        // overpowered, and 0 gives the plain block. The facing must stay north through every swap.
        String[][] shown = {{"4", "pow03"}, {"1", "pow01"}, {"512", "pow10"}, {"513", "overpowered"}, {"0", ""}};
        for (String[] power : shown) {
            host.run("/presents override set " + power[0], "tick 10");
            String block = "atb:present_gauge_block" + (power[1].isEmpty() ? "" : "_" + power[1]) + "[facing=north]";
            assertEquals(block, host.run("block 0 64 3").trim(), "power " + power[0]);
        }
        assertEquals(Direction.NORTH, host.host.world.func_180495_p(new BlockPos(0, 64, 3)).func_177229_b(HorizontalBlock.field_185512_D));
    }

    @Test
    void breakingAPresentDropsItsSets() {
        TestHost host = new TestHost();
        String[] presents = {"small", "medium", "large"};
        int[] sets = {1, 3, 5};
        for (int i = 0; i < 3; i++) {
            // Clears the previous drops first, so each size's count is its own: 1, 3 and 5 sets.
            host.host.world.getEntities().removeIf(e -> e instanceof ItemEntity);
            host.run("place atb:" + presents[i] + "_present_block 5 64 5", "break 5 64 5");
            assertEquals(sets[i], sets(droppedStacks(host)), presents[i]);
        }
    }

    @Test
    void withPowerPresentsAppearNearThePlayer() {
        TestHost host = new TestHost();
        host.run("tick 100");
        // With no factory and no override, 100 ticks must leave no small present within 21 of 0 64
        // 0. With the override at 10000, 20 ticks must place at least one present of any of the
        // three sizes.
        assertEquals(0, host.count(ModBlocks.SMALL_PRESENT_BLOCK.get(), 0, 64, 0, 21));
        host.run("/presents override set 10000", "tick 20");
        int presents = host.count(ModBlocks.SMALL_PRESENT_BLOCK.get(), 0, 64, 0, 21) + host.count(ModBlocks.MEDIUM_PRESENT_BLOCK.get(), 0, 64, 0, 21)
                + host.count(ModBlocks.LARGE_PRESENT_BLOCK.get(), 0, 64, 0, 21);
        assertTrue(presents > 0);
    }

    @Test
    void theSavedStateComesBackWithTheWorld() {
        TestHost host = new TestHost();
        host.run("place atb:present_factory_block 2 64 2", "place atb:present_factory_block 3 64 2", "/presents override set 64", "save");
        // A new TestHost opened on the saved folder must report the override of 64. After a reset
        // it must report the two factories again, at power 4.
        TestHost again = new TestHost(host.folder);
        assertEquals("Present factories overridden. Present generation power: 64\n", again.run("/presents power get"));
        assertEquals("Active present factories: 2. Present generation power: 4\n", again.run("/presents override reset"));
    }
}
