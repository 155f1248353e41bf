package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Arrow whose sphere effect, radius 3, fills qualifying blocks with LIGHT_BLOCK.
 */
public final class LightTitanArrowEntity
    extends TitanArrowWithSphereEffectEntity
{

    // -------------------------------------------------------------------------
    // C L A S S   M E M B E R   V A R I A B L E S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // I N S T A N C E   M E M B E R   V A R I A B L E S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // C O N S T R U C T O R S
    // -------------------------------------------------------------------------

    public LightTitanArrowEntity(
        FMLPlayMessages.SpawnEntity packet,
        World world )
    {
        // Forge spawn-message constructor; the message is not read and the type always comes from
        // ModEntityTypes.LIGHT_TITAN_ARROW.
        super(ModEntityTypes.LIGHT_TITAN_ARROW.get(), world);
    }

    public LightTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        World world )
    {
        super(type, world);
    }

    public LightTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        double x, double y, double z,
        World world )
    {
        super(type, x, y, z, world);
    }

    public LightTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        LivingEntity entity,
        World world )
    {
        super(type, entity, world);
    }

    // -------------------------------------------------------------------------
    // S T A T I C   M E T H O D S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // I N S T A N C E   M E T H O D S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // P R I V A T E   I N S T A N C E   M E T H O D S
    // -------------------------------------------------------------------------

    @Override
    protected Item getEntityItem()
    {
        return ModItems.LIGHT_TITAN_ARROW.get();
    }

    // -------------------------------------------------------------------------
    // O V E R R I D E S
    // -------------------------------------------------------------------------

    // com.github.pelbera.atb.entity.TitanArrowWithSphereEffectEntity
    // -------------------------------------------------------------------------

    @Override
    protected int getSphereRadius()
    {
        // Radius 3 is passed to the base class's sphere effect.
        return 3;
    }

    /**
     * Only ax, ay and az are used; x, y and z are ignored here.
     */
    @Override
    protected void realizeEffect(
        int x,  int y,  int z,
        int ax, int ay, int az )
    {

        World world = this.field_70170_p;
        BlockPos bp = new BlockPos(ax, ay, az);
        Material mat = world.func_180495_p(bp).func_185904_a();
        // Same test as the creature spawn checks: func_175623_d, or one of two materials. Anything
        // else is left untouched, and the default state is placed with flag 3.
        if ( world.func_175623_d(bp)
            || mat == Material.field_151585_k
            || mat == Material.field_151582_l )
            world.func_180501_a(bp, ModBlocks.LIGHT_BLOCK.get().func_176223_P(), 3);

    }

}  // end LightTitanArrowEntity
