/*
 * Declares every block of the "atb" namespace through Forge's DeferredRegister, so each block is
 * built only when the block registry is filled, not when this class loads. Each field pairs a
 * registry name with a supplier that constructs the block, and the returned RegistryObject is the
 * handle other code keeps to reach that block later. Several Block subclasses back more than one
 * entry, with a constructor argument (a color, a smoke level, flags or a number) telling the
 * variants apart.
 */
package com.github.pelbera.atb.init;

import com.github.pelbera.atb.block.AshBlock;
import com.github.pelbera.atb.block.BouncyMatBlock;
import com.github.pelbera.atb.block.DarknessBlock;
import com.github.pelbera.atb.block.DoomBlock;
import com.github.pelbera.atb.block.EnergyBlock;
import com.github.pelbera.atb.block.FartBlock;
import com.github.pelbera.atb.block.LargePresentBlock;
import com.github.pelbera.atb.block.LightBlock;
import com.github.pelbera.atb.block.MediumPresentBlock;
import com.github.pelbera.atb.block.PoisonBlock;
import com.github.pelbera.atb.block.PresentFactoryBlock;
import com.github.pelbera.atb.block.PresentGaugeBlock;
import com.github.pelbera.atb.block.QuickfireBlock;
import com.github.pelbera.atb.block.RainbowBlock;
import com.github.pelbera.atb.block.SmallPresentBlock;
import com.github.pelbera.atb.block.SmokeBlock;
import com.github.pelbera.atb.block.TornadoBlock;
import com.github.pelbera.atb.block.VoidBlock;
import com.github.pelbera.atb.block.VolcanoAirBlock;
import com.github.pelbera.atb.util.BouncyMatColor;
import com.github.pelbera.atb.util.RainbowColor;
import com.github.pelbera.atb.util.SmokeLevel;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All members are static handles, set once when the class is first loaded.
 */
public final class ModBlocks {
    /**
     * Must stay above every RegistryObject field: static fields initialize in textual order and
     * each of them calls BLOCKS.register, so placed lower, BLOCKS would still be null there and
     * class loading would fail. The "atb" namespace prefixes each name below, so "ash_block"
     * becomes atb:ash_block.
     */
    public static final DeferredRegister<Block> BLOCKS = new DeferredRegister<>(ForgeRegistries.BLOCKS, "atb");

    /**
     * Names must be unique lowercase resource paths, and DeferredRegister rejects a name
     * registered twice. ASH_BLOCK.get() only works after the block registry event has run, because
     * the supplier is not invoked before then.
     */
    public static final RegistryObject<Block> ASH_BLOCK = BLOCKS.register("ash_block", () -> {
        // The supplier returns a new instance on each call, and Forge keeps the object it receives
        // as the one registered block for this name.
        return new AshBlock();
    });

    /**
     * The three bouncy mat entries share BouncyMatBlock and differ only in the BouncyMatColor
     * passed in, giving three separate block ids.
     */
    public static final RegistryObject<Block> BOUNCYMAT_BLUE_BLOCK = BLOCKS.register("bouncymat_blue_block", () -> {
        return new BouncyMatBlock(BouncyMatColor.BLUE);
    });

    public static final RegistryObject<Block> BOUNCYMAT_PURPLE_BLOCK = BLOCKS.register("bouncymat_purple_block", () -> {
        return new BouncyMatBlock(BouncyMatColor.PURPLE);
    });

    public static final RegistryObject<Block> BOUNCYMAT_YELLOW_BLOCK = BLOCKS.register("bouncymat_yellow_block", () -> {
        return new BouncyMatBlock(BouncyMatColor.YELLOW);
    });

    public static final RegistryObject<Block> DARKNESS_BLOCK = BLOCKS.register("darkness_block", () -> {
        return new DarknessBlock();
    });

    public static final RegistryObject<Block> DOOM_BLOCK = BLOCKS.register("doom_block", () -> {
        return new DoomBlock();
    });

    public static final RegistryObject<Block> ENERGY_BLOCK = BLOCKS.register("energy_block", () -> {
        return new EnergyBlock();
    });
    
    public static final RegistryObject<Block> FART_BLOCK = BLOCKS.register("fart_block", () -> {
        return new FartBlock();
    });

    public static final RegistryObject<Block> LIGHT_BLOCK = BLOCKS.register("light_block", () -> {
        return new LightBlock();
    });

    public static final RegistryObject<Block> POISON_BLOCK = BLOCKS.register("poison_block", () -> {
        return new PoisonBlock();
    });

    public static final RegistryObject<Block> QUICKFIRE_BLOCK = BLOCKS.register("quickfire_block", () -> {
        return new QuickfireBlock();
    });

    /**
     * Seven rainbow entries, red through purple, each wrap one RainbowColor constant in its own
     * RainbowBlock.
     */
    public static final RegistryObject<Block> RAINBOW_RED_BLOCK = BLOCKS.register("rainbow_red_block", () -> {
        return new RainbowBlock(RainbowColor.RED);
    });

    public static final RegistryObject<Block> RAINBOW_ORANGE_BLOCK = BLOCKS.register("rainbow_orange_block", () -> {
        return new RainbowBlock(RainbowColor.ORANGE);
    });

    public static final RegistryObject<Block> RAINBOW_YELLOW_BLOCK = BLOCKS.register("rainbow_yellow_block", () -> {
        return new RainbowBlock(RainbowColor.YELLOW);
    });

    public static final RegistryObject<Block> RAINBOW_GREEN_BLOCK = BLOCKS.register("rainbow_green_block", () -> {
        return new RainbowBlock(RainbowColor.GREEN);
    });

    public static final RegistryObject<Block> RAINBOW_AZURE_BLOCK = BLOCKS.register("rainbow_azure_block", () -> {
        return new RainbowBlock(RainbowColor.AZURE);
    });

    public static final RegistryObject<Block> RAINBOW_BLUE_BLOCK = BLOCKS.register("rainbow_blue_block", () -> {
        return new RainbowBlock(RainbowColor.BLUE);
    });

    public static final RegistryObject<Block> RAINBOW_PURPLE_BLOCK = BLOCKS.register("rainbow_purple_block", () -> {
        return new RainbowBlock(RainbowColor.PURPLE);
    });

    /**
     * Four smoke entries, ordered from MAX down to MIN, each a distinct block fixed to one
     * SmokeLevel.
     */
    public static final RegistryObject<Block> SMOKE_MAX_BLOCK = BLOCKS.register("smoke_max_block", () -> {
        return new SmokeBlock(SmokeLevel.MAX);
    });

    public static final RegistryObject<Block> SMOKE_HIGH_BLOCK = BLOCKS.register("smoke_high_block", () -> {
        return new SmokeBlock(SmokeLevel.HIGH);
    });

    public static final RegistryObject<Block> SMOKE_LOW_BLOCK = BLOCKS.register("smoke_low_block", () -> {
        return new SmokeBlock(SmokeLevel.LOW);
    });

    public static final RegistryObject<Block> SMOKE_MIN_BLOCK = BLOCKS.register("smoke_min_block", () -> {
        return new SmokeBlock(SmokeLevel.MIN);
    });

    public static final RegistryObject<Block> TORNADO_BLOCK = BLOCKS.register("tornado_block", () -> {
        return new TornadoBlock();
    });

    public static final RegistryObject<Block> VOID_BLOCK = BLOCKS.register("void_block", () -> {
        return new VoidBlock();
    });

    /**
     * The three present sizes are separate classes with no-argument constructors, unlike the
     * variant families above.
     */
    public static final RegistryObject<Block> SMALL_PRESENT_BLOCK = BLOCKS.register("small_present_block", () -> {
        return new SmallPresentBlock();
    });

    public static final RegistryObject<Block> MEDIUM_PRESENT_BLOCK = BLOCKS.register("medium_present_block", () -> {
        return new MediumPresentBlock();
    });

    public static final RegistryObject<Block> LARGE_PRESENT_BLOCK = BLOCKS.register("large_present_block", () -> {
        return new LargePresentBlock();
    });

    /**
     * One class is registered twice here; the entries differ only in the boolean flag, false here
     * and true for "_overridden".
     */
    public static final RegistryObject<Block> PRESENT_FACTORY_BLOCK = BLOCKS.register("present_factory_block", () -> {
        return new PresentFactoryBlock(false);
    });

    public static final RegistryObject<Block> PRESENT_FACTORY_BLOCK_OVERRIDDEN = BLOCKS.register("present_factory_block_overridden", () -> {
        return new PresentFactoryBlock(true);
    });

    /**
     * The base and "_overpowered" gauge entries pass true first and 0 last, differing only in the
     * second flag; each "_powNN" entry instead passes false, false and the number from its name.
     */
    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK = BLOCKS.register("present_gauge_block", () -> {
        return new PresentGaugeBlock(true, false, 0);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_OVERPOWERED = BLOCKS.register("present_gauge_block_overpowered", () -> {
        return new PresentGaugeBlock(true, true, 0);
    });

    /**
     * Example: "present_gauge_block_pow01" passes 1, and the same pattern runs through
     * "present_gauge_block_pow10" with 10.
     */
    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW01 = BLOCKS.register("present_gauge_block_pow01", () -> {
        return new PresentGaugeBlock(false, false, 1);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW02 = BLOCKS.register("present_gauge_block_pow02", () -> {
        return new PresentGaugeBlock(false, false, 2);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW03 = BLOCKS.register("present_gauge_block_pow03", () -> {
        return new PresentGaugeBlock(false, false, 3);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW04 = BLOCKS.register("present_gauge_block_pow04", () -> {
        return new PresentGaugeBlock(false, false, 4);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW05 = BLOCKS.register("present_gauge_block_pow05", () -> {
        return new PresentGaugeBlock(false, false, 5);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW06 = BLOCKS.register("present_gauge_block_pow06", () -> {
        return new PresentGaugeBlock(false, false, 6);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW07 = BLOCKS.register("present_gauge_block_pow07", () -> {
        return new PresentGaugeBlock(false, false, 7);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW08 = BLOCKS.register("present_gauge_block_pow08", () -> {
        return new PresentGaugeBlock(false, false, 8);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW09 = BLOCKS.register("present_gauge_block_pow09", () -> {
        return new PresentGaugeBlock(false, false, 9);
    });

    public static final RegistryObject<Block> PRESENT_GAUGE_BLOCK_POW10 = BLOCKS.register("present_gauge_block_pow10", () -> {
        return new PresentGaugeBlock(false, false, 10);
    });
    
    /**
     * Built from its supplier during the registry event like the other entries.
     */
    public static final RegistryObject<Block> VOLCANO_AIR_BLOCK = BLOCKS.register("volcano_air_block", () -> {
        return new VolcanoAirBlock();
    });
}
