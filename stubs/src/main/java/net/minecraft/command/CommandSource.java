// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/** Who runs a command: its world, position and entity (null for the server itself). */
public class CommandSource {
    private final ServerWorld world;
    private final Vec3d pos;
    private final Entity entity;

    public CommandSource(ServerWorld world, Vec3d pos, Entity entity) {
        this.world = world;
        this.pos = pos;
        this.entity = entity;
    }

    public Entity func_197022_f() { // getEntity
        return entity;
    }

    public ServerWorld func_197023_e() { // getWorld
        return world;
    }

    public Vec3d func_197036_d() { // getPos
        return pos;
    }

    public void func_197021_a(ITextComponent message) { // sendErrorMessage
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_146105_b(message, false);
        }
    }
}
