// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J; // material
    protected final boolean field_196274_w; // blocksMovement
    protected final int field_149784_t; // lightValue
    protected final float field_149782_v; // blockHardness
    private final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    public Block(Block.Properties properties) {
        this.field_149764_J = properties.material;
        this.field_196274_w = properties.blocksMovement;
        this.field_149784_t = properties.lightValue;
        this.field_149782_v = properties.hardness;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        this.stateContainer = builder.func_206893_a(BlockState::new);
        this.defaultState = stateContainer.func_177621_b();
    }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) { // makeCuboidShape
        return new VoxelShape(new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    public StateContainer<Block, BlockState> func_176194_O() { // getStateContainer
        return stateContainer;
    }

    public final BlockState func_176223_P() { // getDefaultState
        return defaultState;
    }

    protected final void func_180632_j(BlockState state) { // setDefaultState
        this.defaultState = state;
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { // fillStateContainer
    }

    public String func_149739_a() { // getTranslationKey
        return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public int func_149738_a(IWorldReader world) { // tickRate
        return 10;
    }

    public BlockRenderType func_149645_b(BlockState state) { // getRenderType
        return BlockRenderType.MODEL;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { // getShape
        return VoxelShape.FULL_CUBE;
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { // getCollisionShape
        return field_196274_w ? func_220053_a(state, world, pos, context) : VoxelShape.EMPTY;
    }

    public VoxelShape func_196247_c(BlockState state, IBlockReader world, BlockPos pos) { // getRenderShape
        return func_220053_a(state, world, pos, ISelectionContext.func_216377_a());
    }

    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) { // getRaytraceShape
        return VoxelShape.EMPTY;
    }

    /**
     * Only asks whether the material blocks movement, unlike Minecraft, where a normal cube also
     * needs an opaque material, a full-cube collision shape and no redstone power output.
     */
    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { // isNormalCube
        return field_196274_w;
    }

    /**
     * Only the material's blocks-movement flag decides here, unlike Minecraft, which checks
     * whether the shape is opaque and whether the state holds a fluid.
     */
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) { // propagatesSkylightDown
        return !field_196274_w;
    }

    /**
     * Always NORMAL here, unlike Minecraft, which takes the push reaction from the block's
     * material.
     */
    public PushReaction func_149656_h(BlockState state) { // getPushReaction
        return PushReaction.NORMAL;
    }

    public BlockState func_196258_a(BlockItemUseContext context) { // getStateForPlacement
        return func_176223_P();
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) { // rotate
        return state;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) { // mirror
        return state;
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) { // onBlockAdded
    }

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) { // onReplaced
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean isMoving) { // neighborChanged
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) { // tick
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { // onEntityCollision
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { // onBlockPlacedBy
    }

    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) { // onBlockHarvested
    }

    public static class Properties {
        private final Material material;
        private boolean blocksMovement;
        private int lightValue;
        private float hardness;

        private Properties(Material material) {
            this.material = material;
            this.blocksMovement = material.func_76230_c();
        }

        public static Block.Properties func_200945_a(Material material) { // create
            return new Block.Properties(material);
        }

        public Block.Properties func_200951_a(int lightValue) { // lightValue
            this.lightValue = lightValue;
            return this;
        }

        /**
         * Does nothing in this stub, while Minecraft marks the block as not solid.
         */
        public Block.Properties func_226896_b_() { // notSolid
            return this;
        }

        /**
         * The resistance is dropped here, unlike Minecraft, which stores it as the block's
         * explosion resistance.
         */
        public Block.Properties func_200948_a(float hardness, float resistance) { // hardnessAndResistance
            this.hardness = hardness;
            return this;
        }

        public Block.Properties func_200942_a() { // doesNotBlockMovement
            this.blocksMovement = false;
            return this;
        }

        /**
         * The sound is ignored here, unlike Minecraft, which keeps it for the block's step, break
         * and place sounds.
         */
        public Block.Properties func_200947_a(SoundType sound) { // sound
            return this;
        }
    }
}
