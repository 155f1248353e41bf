package com.github.pelbera.atb.entity;

import com.github.pelbera.atb.init.ModEntityTypes;
import com.github.pelbera.atb.init.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Arrow that sets blocks around itself to fire on every tick and on every hit, and removes itself
 * once remainingTime runs out.
 */
public final class LaserTitanArrowEntity
    extends TitanArrowEntity
{

    // -------------------------------------------------------------------------
    // C L A S S   M E M B E R   V A R I A B L E S
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // I N S T A N C E   M E M B E R   V A R I A B L E S
    // -------------------------------------------------------------------------

    /**
     * Specifies the number of ticks the laser can persist before dying.
     */
    int remainingTime;

    // -------------------------------------------------------------------------
    // C O N S T R U C T O R S
    // -------------------------------------------------------------------------

    public LaserTitanArrowEntity(
        FMLPlayMessages.SpawnEntity packet,
        World world )
    {
        // Forge spawn-message constructor; the message is not read and remainingTime is not set
        // here.
        super(ModEntityTypes.LASER_TITAN_ARROW.get(), world);
    }

    public LaserTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        World world )
    {
        super(type, world);
        // 500 ticks of life, one taken per onTick call; each other constructor sets the same
        // value.
        this.remainingTime = 500;
    }

    public LaserTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        double x, double y, double z,
        World world )
    {
        super(type, x, y, z, world);
        this.remainingTime = 500;
    }

    public LaserTitanArrowEntity(
        EntityType<? extends AbstractArrowEntity> type,
        LivingEntity entity,
        World world )
    {
        super(type, entity, world);
        this.remainingTime = 500;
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
        return ModItems.LASER_TITAN_ARROW.get();
    }

    // -------------------------------------------------------------------------
    // O V E R R I D E S
    // -------------------------------------------------------------------------

    // com.github.pelbera.atb.entity.TitanArrowEntity
    // -------------------------------------------------------------------------

    @Override
    protected void onHitEntity ( LivingEntity entity )
    {

        // Nearby blocks are handled before the struck entity gets func_70015_d(20).
        setNearbyOnFire();
        entity.func_70015_d(20);
    }

    @Override
    protected void onHitGround()
    {

        setNearbyOnFire();

        //
        // A grass block under free air turns to dirt with fire on top.
        //

        Vec3d pos = this.func_174791_d();
        // BlockPos floors each double, so the arrow's own block is examined.
        BlockPos bp = new BlockPos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        Material amat = this.field_70170_p.func_180495_p(bp).func_185904_a();
        // Nothing changes unless that block has material field_151577_b and the block directly
        // above passes func_175623_d.
        if ( amat == Material.field_151577_b )
        {

            BlockPos ubp = new BlockPos(pos.field_72450_a, pos.field_72448_b + 1, pos.field_72449_c);
            if ( this.field_70170_p.func_175623_d(ubp) )
            {
                // Flag 3 combines neighbour updates with sending the change to clients. The lower
                // block is replaced before fire goes above it.
                this.field_70170_p.func_180501_a(bp, Blocks.field_150346_d.func_176223_P(), 3);
                this.field_70170_p.func_180501_a(ubp, Blocks.field_150480_ab.func_176223_P(), 3);
            }

        }

    }

    @Override
    protected void onTick()
    {

        // Fire is applied every tick, so anything the arrow passes or rests against is affected
        // for its whole life.
        setNearbyOnFire();

        // Decrement comes before the check, so a value of 1 removes the arrow on this tick, and a
        // loaded value of 0 or below removes it on the first tick.
        --this.remainingTime;
        if ( this.remainingTime <= 0 )
            this.func_70106_y();

    }

    /**
     * Restores the remaining lifetime from the saved data.
     */
    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        // Key must match the one written in func_213281_b.
        this.remainingTime = nbt.func_74762_e("remaining_time");
        super.func_70037_a(nbt);
    }

    /**
     * Stores the remaining lifetime in the saved data.
     */
    @Override
    public void func_213281_b(CompoundNBT nbt)
    {
        // Key must match the one read in func_37_a's counterpart, func_70037_a.
        nbt.func_74768_a("remaining_time", this.remainingTime);
        super.func_213281_b(nbt);
    }

    // -------------------------------------------------------------------------
    // L A S E R   S P E C I A L   M E T H O D S
    // -------------------------------------------------------------------------

    private void setNearbyOnFire()
    {

        // Checks the arrow's own block plus its six face neighbours, seven positions in all.
        Vec3d pos = this.func_174791_d();
        List<BlockPos> positions =
            Arrays.asList(
                new BlockPos(pos.field_72450_a,     pos.field_72448_b,     pos.field_72449_c),
                new BlockPos(pos.field_72450_a + 1, pos.field_72448_b,     pos.field_72449_c),
                new BlockPos(pos.field_72450_a - 1, pos.field_72448_b,     pos.field_72449_c),
                new BlockPos(pos.field_72450_a,     pos.field_72448_b + 1, pos.field_72449_c),
                new BlockPos(pos.field_72450_a,     pos.field_72448_b - 1, pos.field_72449_c),
                new BlockPos(pos.field_72450_a,     pos.field_72448_b,     pos.field_72449_c + 1),
                new BlockPos(pos.field_72450_a,     pos.field_72448_b,     pos.field_72449_c - 1) );
        for ( BlockPos apos : positions )
        {
            // Only these eight materials are replaced; the matching block itself becomes fire
            // rather than the space next to it.
            Material amat = this.field_70170_p.func_180495_p(apos).func_185904_a();
            if ( amat == Material.field_151585_k
                || amat == Material.field_151582_l
                || amat == Material.field_151584_j
                || amat == Material.field_151575_d
                || amat == Material.field_215713_z
                || amat == Material.field_151580_n
                || amat == Material.field_151593_r
                || amat == Material.field_151569_G )
                this.field_70170_p.func_180501_a(apos, Blocks.field_150480_ab.func_176223_P(), 3);
        }

    }

    /**
     * Always true for this arrow.
     */
    public boolean func_189652_ae()
    {
        return true;
    }

}  // end LaserTitanArrowEntity
