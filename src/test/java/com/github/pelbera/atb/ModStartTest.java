/*
 * Each test builds a new TestHost and checks the mod from outside: how many blocks, entity types
 * and items the Forge registries hold under the atb namespace, that the network channel is set,
 * what the example host prints for presents and give commands, and that the shared EffectManager
 * keeps calling an effect only until its onTick returns false.
 */
package com.github.pelbera.atb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelbera.atb.effects.EffectManager;
import com.github.pelbera.atb.effects.IEffect;
import com.github.pelbera.atb.init.ModItemGroups;
import com.github.pelbera.atb.init.ModItems;
import com.github.pelbera.atb.item.TitanArrowItem;
import com.github.pelbera.atb.item.TitanBowItemBase;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.junit.jupiter.api.Test;

class ModStartTest {

    /**
     * Keeps the values whose registry name has the namespace atb; each value is cast to
     * ForgeRegistryEntry, so a collection holding anything else fails with a ClassCastException.
     */
    private static <T> List<T> ofMod(java.util.Collection<T> values) {
        return values.stream().filter(v -> ((ForgeRegistryEntry<?>) v).getRegistryName().func_110624_b().equals("atb")).collect(Collectors.toList());
    }

    @Test
    void theRegistriesHoldTheModsBlocksItemsAndEntityTypes() {
        // The host is built only for what its start leaves in the registries; the object itself is
        // not used.
        new TestHost();
        assertEquals(42, ofMod(ForgeRegistries.BLOCKS.getValues()).size());
        assertEquals(41, ofMod(ForgeRegistries.ENTITIES.getValues()).size());
        List<Item> items = ofMod(ForgeRegistries.ITEMS.getValues());
        // 35 bows, 35 arrows and 9 block items make 79, so exactly one of the 80 items is of
        // another kind.
        assertEquals(80, items.size());
        assertEquals(35, items.stream().filter(i -> i instanceof TitanBowItemBase).count());
        assertEquals(35, items.stream().filter(i -> i instanceof TitanArrowItem).count());
        assertEquals(9, items.stream().filter(i -> i instanceof BlockItem).count());
        // all but the ash block's item are in the creative tab, whose icon is the sigil
        assertEquals(79, items.stream().filter(i -> i.func_77640_w() == ModItemGroups.ATB_ITEMS_GROUP).count());
        // The icon stack's item must be the very sigil instance held by ModItems.
        assertEquals(ModItems.TITAN_SIGIL.get(), ModItemGroups.ATB_ITEMS_GROUP.func_78016_d().func_77973_b());
    }

    @Test
    void theNetworkChannelExistsAfterCommonSetup() {
        new TestHost();
        assertNotNull(ModEventSubscriber.simpleChannel);
    }

    @Test
    void presentsPowerGetAnswersTheStatusAndAnUnknownCommandItsError() {
        TestHost host = new TestHost();
        // trim drops the line end of the printed output; a new world reports no factories and
        // power 0.
        assertEquals("Active present factories: 0. Present generation power: 0", host.run("/presents power get").trim());
        assertTrue(host.run("give atb:moo_titan_arrow 4", "inventory").contains("4 Moo Titan Arrow"));
        assertTrue(host.run("/presents no_such_command").startsWith("Unknown or incomplete command"));
    }

    @Test
    void anEffectAddedToTheEffectManagerRunsOnTheNextWorldTick() {
        TestHost host = new TestHost();
        int[] ticks = new int[1];
        // The count lives in a one-element array because the anonymous class can only capture
        // effectively final locals. Traced: the first tick makes it 1 and returns true, the second
        // makes it 2 and returns false, so its staying at 2 after three more ticks shows the
        // manager stops calling it.
        EffectManager.get().addEffect(new IEffect() {
            @Override
            public boolean onTick(ServerWorld world) {
                return ++ticks[0] < 2;
            }
        });
        host.run("tick");
        assertEquals(1, ticks[0]);
        host.run("tick 3");
        assertEquals(2, ticks[0]);
    }
}
