// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity.player;

import java.util.function.Consumer;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/** The server's player: the messages it is sent go to its client. */
public class ServerPlayerEntity extends PlayerEntity {
    private Consumer<String> client = message -> { };

    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }

    public void setClient(Consumer<String> client) {
        this.client = client;
    }

    @Override
    public void func_146105_b(ITextComponent message, boolean actionBar) { // sendStatusMessage
        // Sends only the plain text and ignores actionBar and style; Minecraft sends the styled
        // component and shows it over the hotbar when actionBar is true.
        client.accept(message.getString());
    }
}
