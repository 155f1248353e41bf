// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", Material.field_151579_a); // AIR
    public static final Block field_150348_b = register("stone", Material.field_151576_e); // STONE
    public static final Block field_196658_i = register("grass_block", Material.field_151577_b); // GRASS_BLOCK
    public static final Block field_150346_d = register("dirt", Material.field_151578_c); // DIRT
    public static final Block field_150357_h = register("bedrock", Material.field_151576_e); // BEDROCK
    public static final Block field_150355_j = register("water", Material.field_151586_h); // WATER
    public static final Block field_150353_l = register("lava", Material.field_151587_i); // LAVA
    public static final Block field_150354_m = register("sand", Material.field_151595_p); // SAND
    public static final Block field_150351_n = register("gravel", Material.field_151595_p); // GRAVEL
    public static final Block field_150343_Z = register("obsidian", Material.field_151576_e); // OBSIDIAN
    public static final Block field_150480_ab = register("fire", Material.field_151581_o); // FIRE
    public static final Block field_150432_aD = register("ice", Material.field_151588_w); // ICE
    public static final Block field_150433_aE = register("snow", Material.field_151597_y); // SNOW
    public static final Block field_150467_bQ = register("anvil", Material.field_151573_f); // ANVIL
    public static final Block field_196553_aF = register("cobweb", Material.field_151569_G); // COBWEB

    /**
     * Each block is a plain Block with only its material set, so hardness and light are 0 for all
     * of them, unlike Minecraft, where these blocks have their own properties and often their own
     * classes (lava gives light, water is a fluid block).
     */
    private static Block register(String name, Material material) {
        Block block = new Block(Block.Properties.func_200945_a(material));
        block.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
