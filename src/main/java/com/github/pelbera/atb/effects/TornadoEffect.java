/*
 * Builds a column of TORNADO_BLOCK at a base position, moves it in random one-block steps and
 * pushes nearby entities outward. The constructor looks for a base that eatenByTornado accepts:
 * first up to 5 positions from initPos stepping with func_177977_b, then up to 5 from
 * initPos.func_177984_a stepping with func_177984_a. If neither search finds one, nothing is built
 * and the first onTick returns false. Every fifth tick, onTick pushes entities and calls
 * moveTornado, which clears the blocks recorded in bps and rebuilds them at the new base. The
 * effect ends once time passes 1000, and the column is cleared at that point.
 */
package com.github.pelbera.atb.effects;

import com.github.pelbera.atb.ModEventSubscriber;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

public class TornadoEffect extends IEffect {

    /**
     * Lists only the positions createTornado changed, so destroyTornado clears exactly those. It
     * is null until the first build.
     */
    private List<BlockPos> bps;
    private boolean must_end = true;
    private int time = 0;
    private Vec3d pos;
    /**
     * Sets the height, ext*3 layers, and how fast each layer widens.
     */
    private double ext;
    ServerWorld world;

    public TornadoEffect(ServerWorld world, Vec3d initPos, double ext) {
        this.world = world;
        this.ext = ext;
        BlockPos bp = new BlockPos(initPos.func_82615_a(), initPos.func_82617_b(), initPos.func_82616_c());
        for (int i=0; i<5; i++) {
            if (eatenByTornado(world, bp)) {
                this.pos = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                this.must_end = false;
                break;
            }
            bp = bp.func_177977_b();
        }

        if (this.must_end) {
            bp = new BlockPos(initPos.func_82615_a(), initPos.func_82617_b(), initPos.func_82616_c());
            bp = bp.func_177984_a();
            for (int i=0; i<5; i++) {
                if (eatenByTornado(world, bp)) {
                    this.pos = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
                    this.must_end = false;
                    break;
                }
                bp = bp.func_177984_a();
            }        
        }

        if (!this.must_end) {
            createTornado();
        }
    }

    /**
     * Rejects the default state of TORNADO_BLOCK so the column never counts its own blocks.
     * Otherwise it accepts any of the eight listed materials.
     */
    private static boolean eatenByTornado(ServerWorld world, BlockPos bp) {
        BlockState bs = world.func_180495_p(bp);
        if (bs == ModBlocks.TORNADO_BLOCK.get().func_176223_P()) {
            return false;
        }

        Material mat = world.func_180495_p(bp).func_185904_a();
        
        return mat == Material.field_151579_a || 
                mat == Material.field_151575_d || 
                mat == Material.field_151585_k || 
                mat == Material.field_151582_l || 
                mat == Material.field_151584_j ||
                mat == Material.field_215713_z ||
                mat == Material.field_151580_n ||
                mat == Material.field_151593_r;
    }

    private void createTornado() {
        // Create Tornado
        this.bps = new ArrayList<BlockPos>();
        // Example with ext = 2: dy runs 0 to 5 and d = round(dy/2) gives 0, 1, 1, 2, 2, 3, so the
        // square layers are 1, 3, 3, 5, 5 and 7 wide.
        for (int dy=0; dy<this.ext*3; dy++) {
            int d = (int)Math.round(dy/this.ext);
            int ox = 0;
            int oz = 0;
            // Each layer has a separate 20% chance of a shift in x and in z. floor(random*3-1)
            // yields -1, 0 or 1.
            if (Math.random() < 0.2) {
                ox = (int)Math.floor(Math.random()*3-1);
            }
            if (Math.random() < 0.2) {
                oz = (int)Math.floor(Math.random()*3-1);
            }
            for (int dx=-d; dx<=d; dx++) {
                for (int dz=-d; dz<=d; dz++) {
                    BlockPos bp = new BlockPos(this.pos.field_72450_a + dx + ox, this.pos.field_72448_b + dy, this.pos.field_72449_c + dz + oz);
                    // Records only accepted positions, so bps never lists blocks that were left
                    // untouched.
                    if (eatenByTornado(this.world, bp)) {
						bps.add(bp);
                        this.world.func_180501_a(bp, ModBlocks.TORNADO_BLOCK.get().func_176223_P(), 3);
                    }
                }
            }
        }
    }

    /**
     * The list is not emptied here; the next createTornado call replaces it.
     */
    private void destroyTornado() {
        if (this.bps != null) {
            for (BlockPos bp : this.bps) {
				this.world.func_180501_a(bp, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }

    private void moveTornado() {
		// Clearing first matters, because eatenByTornado rejects TORNADO_BLOCK and the old column
		// would otherwise block checks at the neighbouring base.
		this.destroyTornado();
		
		double dx = Math.floor(Math.random()*3-1);
		double dz = Math.floor(Math.random()*3-1);
		
		// There is a 20% chance of staying in place, on top of the chance that both random steps
		// already came out as 0.
		if (Math.random() < 0.2) {
			dx = 0;
			dz = 0;
		}
		
		BlockPos bp = new BlockPos(this.pos.field_72450_a + dx, this.pos.field_72448_b, this.pos.field_72449_c + dz);
		
		boolean move = true;
		// An accepted target drops one if the position below is also accepted. Otherwise the base
		// tries one and then two positions higher. If neither is accepted, pos stays unchanged.
		if (eatenByTornado(this.world, bp)) {
			bp = bp.func_177977_b();
			if (!eatenByTornado(this.world, bp)) {
				bp = bp.func_177984_a();			
			}
		}
		else {
			bp = bp.func_177984_a();
			if (!eatenByTornado(this.world, bp)) {
				bp = bp.func_177984_a();
				if (!eatenByTornado(this.world, bp)) {
					move = false;	
				}	
			}	
		}
		
		if (move) {
			this.pos = new Vec3d(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
		}
		
		// The column is rebuilt even without a move, with fresh random layer offsets.
		this.createTornado();
    }

    @Override
    public boolean onTick(ServerWorld world) {
        // Returns false once time reaches 1001, after 1001 active ticks.
        if (this.time > 1000) {
            this.must_end = true;
        }

        if (this.must_end) {
            this.destroyTornado();
            return false;
        }

        // Runs on ticks 0, 5, 10 and so on.
        if (this.time % 5 == 0) {
            // Apply effects
            AxisAlignedBB box = new AxisAlignedBB(this.pos.field_72450_a-15, this.pos.field_72448_b-15, this.pos.field_72449_c-15, this.pos.field_72450_a + 15, this.pos.field_72448_b + 15, this.pos.field_72449_c + 15);
            List<Entity> entities = world.func_217357_a(Entity.class, box);
            for (Entity entity : entities) {
                Vec3d epos = entity.func_174791_d();
                double dx = epos.field_72450_a - this.pos.field_72450_a;
				double dz = epos.field_72449_c - this.pos.field_72449_c;
				
				if (Math.sqrt(dx*dx+dz*dz) <= 15.0) {
					// Clamping to 1 keeps entities near the axis from getting huge or undefined
					// pushes. Example: at distance 5, the outward size is 1/5 times a factor from
					// 1 to 4, drawn separately for dx and dz.
					double norm = Math.max(1.0, Math.sqrt(dx*dx+dz*dz));
					dx = dx/(norm*norm)*(1+Math.random()*3);
					dz = dz/(norm*norm)*(1+Math.random()*3);
					
					AddPlayerVelocityMessage message = new AddPlayerVelocityMessage(dx, 0, dz);
					if (entity instanceof ServerPlayerEntity) {
						ModEventSubscriber.simpleChannel.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity)entity), message);
					}
					else {
						entity.func_70024_g(dx, 0, dz);
					}
				}                
            }
			this.moveTornado();
        }

        this.time++;
        return true;
    }
}
