// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.block.material;

/**
 * Keeps only the liquid and blocks-movement flags, unlike Minecraft's Material, which also carries
 * a colour, solidity, opacity, flammability, replaceability and a push reaction.
 */
public final class Material {
    public static final Material field_151579_a = new Material(false, false); // AIR
    public static final Material field_151585_k = new Material(false, false); // PLANTS
    public static final Material field_151582_l = new Material(false, false); // TALL_PLANTS
    public static final Material field_204868_h = new Material(false, false); // SEA_GRASS
    public static final Material field_151586_h = new Material(true, false); // WATER
    public static final Material field_151587_i = new Material(true, false); // LAVA
    public static final Material field_151581_o = new Material(false, false); // FIRE
    public static final Material field_151569_G = new Material(false, false); // WEB
    public static final Material field_151597_y = new Material(false, false); // SNOW (layer)
    public static final Material field_151593_r = new Material(false, true); // CARPET
    public static final Material field_151577_b = new Material(false, true); // ORGANIC
    public static final Material field_151578_c = new Material(false, true); // EARTH
    public static final Material field_151571_B = new Material(false, true); // CLAY
    public static final Material field_151576_e = new Material(false, true); // ROCK
    public static final Material field_151573_f = new Material(false, true); // IRON
    public static final Material field_151588_w = new Material(false, true); // ICE
    public static final Material field_151598_x = new Material(false, true); // PACKED_ICE
    public static final Material field_151595_p = new Material(false, true); // SAND
    public static final Material field_151596_z = new Material(false, true); // SNOW_BLOCK
    public static final Material field_151592_s = new Material(false, true); // GLASS
    public static final Material field_151575_d = new Material(false, true); // WOOD
    public static final Material field_215713_z = new Material(false, true); // BAMBOO
    public static final Material field_151584_j = new Material(false, true); // LEAVES
    public static final Material field_151580_n = new Material(false, true); // WOOL

    private final boolean liquid;
    private final boolean blocksMovement;

    private Material(boolean liquid, boolean blocksMovement) {
        this.liquid = liquid;
        this.blocksMovement = blocksMovement;
    }

    public boolean func_76224_d() { // isLiquid
        return liquid;
    }

    public boolean func_76230_c() { // blocksMovement
        return blocksMovement;
    }
}
