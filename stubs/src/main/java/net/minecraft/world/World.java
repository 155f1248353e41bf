// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerTickList;

/**
 * A world of blocks and entities over flat ground: bedrock at y 0, stone 1-59, dirt 60-62, grass 63, air above.
 * Only the blocks that were set are stored.
 */
public abstract class World implements IWorldReader {
    public final boolean field_72995_K; // isRemote
    public final Random field_73012_v = new Random(); // rand
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final ServerTickList<Block> pendingBlockTicks = new ServerTickList<>(this);
    protected long gameTime;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_201670_d() { // isRemote
        return field_72995_K;
    }

    public long func_82737_E() { // getGameTime
        return gameTime;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) { // getBlockState
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.func_177956_o();
        Block ground = y < 0 || y > 63 ? Blocks.field_150350_a : y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d : Blocks.field_196658_i;
        return ground.func_176223_P();
    }

    /** Any block whose material is AIR. */
    public boolean func_175623_d(BlockPos pos) { // isAirBlock
        return func_180495_p(pos).func_185904_a() == net.minecraft.block.material.Material.field_151579_a;
    }

    /**
     * Sets the state: the old block's onReplaced, then the new block's onBlockAdded (server side), then with flag 1
     * the neighbours' neighborChanged, if the state is still there.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { // setBlockState
        BlockState old = func_180495_p(pos);
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255 || old == state) {
            return false;
        }
        blocks.put(pos, state);
        if (!field_72995_K) {
            old.func_177230_c().func_196243_a(old, this, pos, state, false);
            state.func_177230_c().func_220082_b(state, this, pos, old, false);
        }
        if ((flags & 1) != 0 && func_180495_p(pos) == state) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.func_177982_a(direction.func_176730_m().func_177958_n(), direction.func_176730_m().func_177956_o(), direction.func_176730_m().func_177952_p());
                BlockState neighbourState = func_180495_p(neighbour);
                neighbourState.func_177230_c().func_220069_a(neighbourState, this, neighbour, state.func_177230_c(), pos, false);
            }
        }
        return true;
    }

    public ITickList<Block> func_205220_G_() { // getPendingBlockTicks
        return pendingBlockTicks;
    }

    /** True when no block above the position is anything but air. */
    public boolean func_175710_j(BlockPos pos) { // canSeeSky
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (!func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) {
                return false;
            }
        }
        return true;
    }

    public boolean func_217376_c(Entity entity) { // addEntity
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) { // getEntitiesWithinAABB
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.field_70128_L && clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) { // createExplosion
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, mode);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { // playSound
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
    }
}
