// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

/** The server's world: it runs the scheduled block ticks and ticks its entities, which then collide with the blocks they are in. */
public class ServerWorld extends World {
    private final DimensionSavedDataManager savedData;
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public ServerWorld(File worldFolder) {
        super(false);
        this.savedData = new DimensionSavedDataManager(new File(worldFolder, "data"));
    }

    public DimensionSavedDataManager func_217481_x() { // getSavedData
        return savedData;
    }

    public List<ServerPlayerEntity> func_217369_A() { // getPlayers
        return players;
    }

    public void func_217435_c(ServerPlayerEntity player) { // addNewPlayer
        players.add(player);
        func_217376_c(player);
    }

    public void func_217468_a(LightningBoltEntity bolt) { // addLightningBolt
        func_217376_c(bolt);
    }

    public void func_72835_b(BooleanSupplier hasTimeLeft) { // tick
        gameTime++;
        pendingBlockTicks.func_205365_a(this, field_73012_v);
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
                doBlockCollisions(entity);
            }
        }
        entities.removeIf(entity -> entity.field_70128_L && !(entity instanceof ServerPlayerEntity));
    }

    /** Each block that the entity's box is in is told of the entity. */
    private void doBlockCollisions(Entity entity) {
        AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(-0.001);
        for (int x = (int) Math.floor(box.field_72340_a); x <= (int) Math.floor(box.field_72336_d); x++) {
            for (int y = (int) Math.floor(box.field_72338_b); y <= (int) Math.floor(box.field_72337_e); y++) {
                for (int z = (int) Math.floor(box.field_72339_c); z <= (int) Math.floor(box.field_72334_f); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = func_180495_p(pos);
                    if (!entity.field_70128_L) {
                        state.func_177230_c().func_196262_a(state, this, pos, entity);
                    }
                }
            }
        }
    }

    public void func_217445_a() { // save
        savedData.func_212775_b();
    }
}
