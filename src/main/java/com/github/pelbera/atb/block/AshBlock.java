/*
 * A plain block with no behaviour of its own: only its material, sound type and a hardness and
 * resistance of 0.5 are set.
 */
package com.github.pelbera.atb.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class AshBlock extends Block {

    public AshBlock() {
        super(Properties.func_200945_a(Material.field_151595_p).func_200948_a(0.5f, 0.5f).func_200947_a(SoundType.field_185855_h));
    }
}
