package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Arrow that, on hitting either an entity or the ground, places between 5 and 10 KillerCatEntity
 * instances on a ring about 10 blocks from where the arrow is.
 */
public final class KittyTitanArrowEntity
    extends TitanArrowEntity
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

    public KittyTitanArrowEntity(
        FMLPlayMessages.SpawnEntity packet,
        World world )
    {
        // Forge spawn-message constructor; the message is not read and the type always comes from
        // ModEntityTypes.KITTY_TITAN_ARROW.
        super(ModEntityTypes.KITTY_TITAN_ARROW.get(), world);
    }

    public KittyTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        World world )
    {
        super(type, world);
    }

    public KittyTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        double x, double y, double z,
        World world )
    {
        super(type, x, y, z, world);
    }

    public KittyTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        LivingEntity entity,
        World world )
    {
        super(type, entity, world);
    }

    // -------------------------------------------------------------------------
    // S T A T I C   M E T H O D S
    // -------------------------------------------------------------------------

    /**
     * Determines whether or not a block position can become the spawning location for a KillerCatEntity.  The
     * criteria are either that the block position is air or holds a plant.
     * <p>
     * This logic is not sophisticated enough to take into account whitelisted block materials.  At the
     * larger scope of things I don't view this as being a big deal.
     *
     * @param world
     *                   the world to which the block position belongs.
     * @param bp
     *                   the block position to inspect.
     * @return
     *                   true if the block position can accommodate KillerCatEntity spawning.
     */
    private static boolean canHostCat(
        final World  world,
        final BlockPos bp )
    {

        // A spot qualifies when func_175623_d holds or its material is one of the two listed;
        // every other material rejects it.
        Material mat = world.func_180495_p(bp).func_185904_a();
        return world.func_175623_d(bp)
            || mat == Material.field_151585_k
            || mat == Material.field_151582_l;
    }

    // -------------------------------------------------------------------------
    // I N S T A N C E   M E T H O D S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // P R I V A T E   I N S T A N C E   M E T H O D S
    // -------------------------------------------------------------------------

    private void spawnKillerCats()
    {

        World world = this.field_70170_p;

        Vec3d pos = this.func_174791_d();

        //
        // In my mind, hitting the ground is the same as hitting an entity from a gameplay perspective.
        // Figure out your intensity in terms of the number of KillerCats that will appear.
        //

        int cats = (int)(5 + Math.floor(Math.random() * 6));
        // Count is 5 + floor(random * 6): random lies in [0, 1), so floor gives 0 to 5 and the
        // total 5 to 10, e.g. 0.99 gives floor(5.94) = 5 and 10 cats.
        for ( int i = 0
            ; i < cats
            ; ++i )
        {

            // The angle covers [0, 6.283), just under one full turn.
            double angle = Math.random() * 2 * 3.1415;
            // Each rounded offset lies in -10..10, e.g. an angle of 0 gives +10 on x and 0 on z.
            // The int cast truncates toward zero, so 6.3 becomes 6 and -13.7 becomes -13.
            int x = (int)(pos.field_72450_a + Math.round(10 * Math.cos(angle)));
            int y = (int)(pos.field_72448_b);
            int z = (int)(pos.field_72449_c + Math.round(10 * Math.sin(angle)));

            BlockPos bp = new BlockPos(x, y, z);
            // Applies func_177984_a once at the first spot that cannot host, so bp is left on the
            // last hostable spot of the descent. Descent stops after 5 steps.
            for ( int j = 0
                ; j < 5
                ; ++j )
            {
                if ( canHostCat(world, bp) )
                    bp = bp.func_177977_b();
                else
                {
                    bp = bp.func_177984_a();
                    break;
                }
            }

            // Second pass applies func_177984_a at most 5 times and stops at the first hostable
            // spot.
            if ( ! canHostCat(world, bp) )
            {
                for ( int j = 0
                    ; j < 5
                    ; ++j )
                {
                    bp = bp.func_177984_a();
                    if ( canHostCat(world, bp) )
                        break;
                }
            }

            // A cat with no hostable spot found in either pass is skipped, so fewer cats than
            // counted may appear.
            if ( canHostCat(world, bp) )
            {
                KillerCatEntity catEntity =
                    new KillerCatEntity(
                        world,
                        bp.func_177958_n(),
                        bp.func_177956_o(),
                        bp.func_177952_p() );
                world.func_217376_c(catEntity);
            }
        }
    }

    /**
     * Item tied to this arrow type.
     */
    @Override
    protected Item getEntityItem()
    {
        return ModItems.KITTY_TITAN_ARROW.get();
    }

    // -------------------------------------------------------------------------
    // O V E R R I D E S
    // -------------------------------------------------------------------------

    // com.github.pelbera.atb.entity.TitanArrowEntity
    // -------------------------------------------------------------------------

    @Override
    protected void onHitEntity ( LivingEntity targetEntity )
    {

        // The struck entity is ignored; cats are placed around the arrow, exactly as on a ground
        // hit.
        spawnKillerCats();
    }

    @Override
    protected void onHitGround()
    {

        spawnKillerCats();
    }

}  // end KittyTitanArrowEntity
