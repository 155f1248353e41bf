package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Arrow that swaps a player shooter with the entity it hits, or moves that shooter near where it
 * lands.
 */
public final class PortalTitanArrowEntity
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

    public PortalTitanArrowEntity(
        FMLPlayMessages.SpawnEntity packet,
        World world )
    {
        // Forge spawn-message constructor; the message is not read and the type always comes from
        // ModEntityTypes.PORTAL_TITAN_ARROW.
        super(ModEntityTypes.PORTAL_TITAN_ARROW.get(), world);
    }

    public PortalTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        World world )
    {
        super(type, world);
    }

    public PortalTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        double x, double y, double z,
        World world )
    {
        super(type, x, y, z, world);
    }

    public PortalTitanArrowEntity(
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
        return ModItems.PORTAL_TITAN_ARROW.get();
    }

    // -------------------------------------------------------------------------
    // O V E R R I D E S
    // -------------------------------------------------------------------------

    // com.github.pelbera.atb.entity.TitanArrowEntity
    // -------------------------------------------------------------------------

    @Override
    protected void onHitEntity ( LivingEntity targetEntity )
    {

        // Runs only when func_201670_d() is false.
        if ( ! this.field_70170_p.func_201670_d() )
        {

            // Only a ServerPlayerEntity shooter is moved; any other shooter, or none, leaves both
            // entities in place.
            Entity shooterEntity = this.func_212360_k();
            if ( shooterEntity != null
                && shooterEntity instanceof ServerPlayerEntity )
            {

                // Swap the positions of the shooter and the target.
                Vec3d spos = shooterEntity.func_174791_d();
                // Both positions are captured before either entity moves, otherwise the second
                // move would read the shooter's new position.
                Vec3d tpos = targetEntity.func_174791_d();
                shooterEntity.func_225653_b_(tpos.func_82615_a(), tpos.func_82617_b(), tpos.func_82616_c());
                targetEntity.func_225653_b_(spos.func_82615_a(), spos.func_82617_b(), spos.func_82616_c());

            }
        }
    }

    @Override
    protected void onHitGround()
    {

        if ( ! this.field_70170_p.func_201670_d() )
        {

            Entity entity = this.func_212360_k();
            if ( entity != null
                && entity instanceof ServerPlayerEntity )
            {

                // When no position is found the shooter is not moved.
                BlockPos pos = findNearestAirBlock();
                if ( pos != null )
                    entity.func_225653_b_(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

            }
        }
    }

    /**
     * Offsets -5..5 ordered by size with 0 first and negative before positive, so smaller offsets
     * are tried first within each distance.
     */
    private static List<Integer> deltas = Arrays.asList(new Integer[] { 0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5  });
    private BlockPos findNearestAirBlock()
    {

        Vec3d pos = this.func_174791_d();
        // Flooring maps fractional coordinates to the containing block, e.g. -0.5 becomes -1 where
        // a cast would give 0.
        int x = (int)Math.floor(pos.field_72450_a);
        int y = (int)Math.floor(pos.field_72448_b);
        int z = (int)Math.floor(pos.field_72449_c);

        // Shells r = 0..5 by truncated distance: (1,1,1) gives sqrt(3) = 1.73, shell 1; (3,4,0)
        // gives 5. Offsets above 5, such as (5,5,5) at 8, are never checked. Ties go to loop order
        // dx, dz, dy.
        for ( int r = 0
            ; r <= 5
            ; ++r )
        {

            for ( int dx : deltas )
            {
                for ( int dz : deltas )
                {
                    for ( int dy : deltas )
                    {

                        int rng = (int)Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
                        if ( rng == r )
                        {

                            BlockPos tbp = new BlockPos(x+dx, y+dy, z+dz);
                            Material mat = this.field_70170_p.func_180495_p(tbp).func_185904_a();
                            // Accepts a block passing func_175623_d or with material
                            // field_151586_h; shell 0 is the arrow's own block.
                            if ( this.field_70170_p.func_175623_d(tbp)
                                || mat == Material.field_151586_h )
                                return tbp;

                        }
                    }
                }
            }
        }

        // TODO: what if everything is filled?
        return null;
    }

}  // end PortalTitanArrowEntity
