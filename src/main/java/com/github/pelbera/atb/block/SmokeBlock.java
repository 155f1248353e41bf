/*
 * Smoke that thins through the levels MAX, HIGH and LOW, then the lowest level, and hurts living
 * entities whose eyes are inside it. The handleTick and handleEntityCollision overrides fill the
 * hooks of TitanAirBlock. On a tick, a 10% roll drops the block one level and pushes that thinner
 * level into neighbouring spaces that qualify, so a cloud spreads as it fades. A block at the
 * lowest level is replaced instead. Damage per collision falls with the level: 0.5, 0.4, 0.25,
 * then 0.1.
 */
package com.github.pelbera.atb.block;

import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.util.SmokeLevel;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SmokeBlock extends TitanAirBlock {
    /**
     * Chooses both the next state on a tick and the damage amount on contact.
     */
    public final SmokeLevel smokeLvl;
    public SmokeBlock(SmokeLevel lvl) {
        super(Block.Properties.func_200945_a(Material.field_151579_a));
        smokeLvl = lvl;
    }
    @Override
    protected void handleTick(ServerWorld world, BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        double r = Math.random();
        // The other 90% of ticks change nothing.
        if (r < 0.1) {
            // Thins out to the next smoke level and spreads it to the neighbours
            BlockState nextbs;
            if (smokeLvl == SmokeLevel.MAX)
                nextbs = ModBlocks.SMOKE_HIGH_BLOCK.get().func_176223_P();
            else if (smokeLvl == SmokeLevel.HIGH)
                nextbs = ModBlocks.SMOKE_LOW_BLOCK.get().func_176223_P();
            else if (smokeLvl == SmokeLevel.LOW)
                nextbs = ModBlocks.SMOKE_MIN_BLOCK.get().func_176223_P();
            else
                nextbs = null;
            if (nextbs == null)
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            else {
                List<BlockPos> positions = Arrays.asList(
                        new BlockPos(x + 1, y, z), new BlockPos(x - 1, y, z),
                        new BlockPos(x, y - 1, z), new BlockPos(x, y + 1, z),
                        new BlockPos(x, y, z + 1), new BlockPos(x, y, z - 1));

                // The block itself thins before its neighbours are filled.
                world.func_180501_a(pos, nextbs, 3);
                for (BlockPos apos : positions) {
                    BlockState abs = world.func_180495_p(apos);
                    Block ablk = abs.func_177230_c();
                    Material amat = abs.func_185904_a();
                    // && binds tighter than ||, so the "not smoke" test guards only the
                    // func_175623_d case. Existing smoke of any level is left as it is, while
                    // spaces of the two listed materials are always overwritten.
                    if (world.func_175623_d(apos) && !(ablk instanceof SmokeBlock) || amat == Material.field_151585_k || amat == Material.field_151582_l)
                        world.func_180501_a(apos, nextbs, 3);

                }
            }
        }
    }

    @Override
    protected void handleEntityCollision(World world, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // Adds the eye offset to the entity's vertical position, giving an absolute eye
            // height.
            double eyeHeight = livingEntity.func_70047_e() + entity.func_226278_cu_();

            // The band is inclusive at both ends. An entity at y 63.4 with offset 1.62 has eyes at
            // 65.02, so only smoke at y 65 hurts it.
            if (pos.func_177956_o() <= eyeHeight && pos.func_177956_o() + 1 >= eyeHeight) {
                if (smokeLvl == SmokeLevel.MAX)
                    livingEntity.func_70097_a(DamageSource.field_76368_d, 0.5f);
                else if (smokeLvl == SmokeLevel.HIGH)
                    livingEntity.func_70097_a(DamageSource.field_76368_d, 0.4f);
                else if (smokeLvl == SmokeLevel.LOW)
                    livingEntity.func_70097_a(DamageSource.field_76368_d, 0.25f);
                else
                    livingEntity.func_70097_a(DamageSource.field_76368_d, 0.1f);
            }
        }
    }

}
