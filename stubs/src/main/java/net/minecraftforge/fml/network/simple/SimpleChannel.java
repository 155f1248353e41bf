// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** A channel of indexed messages: each is encoded into a buffer, decoded on the receiving side and handed to its handler. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, Object[]> messages = new HashMap<>(); // {index, encoder, decoder, handler, direction}
    private final List<ServerPlayerEntity> connected = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.networkProtocolVersion = networkProtocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        messages.put(messageType, new Object[] {index, encoder, decoder, messageConsumer, networkDirection.orElse(NetworkDirection.PLAY_TO_CLIENT)});
    }

    public String getNetworkProtocolVersion() {
        return networkProtocolVersion;
    }

    /** A client and a server with the channel at these versions connect when each accepts the other's version. */
    public boolean accepts(String clientVersion, String serverVersion) {
        return serverAcceptedVersions.test(clientVersion) && clientAcceptedVersions.test(serverVersion);
    }

    /** The player's client, with this channel at that version, joins this server. */
    public boolean connect(ServerPlayerEntity player, String clientVersion) {
        boolean accepted = accepts(clientVersion, networkProtocolVersion);
        if (accepted) {
            connected.add(player);
        }
        return accepted;
    }

    /** Sends the message to the connected players of the target; the host's one client receives what its player is sent. */
    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Object[] entry = messages.get(message.getClass());
        if (entry == null) {
            throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on channel " + name);
        }
        Minecraft client = Minecraft.func_71410_x();
        for (ServerPlayerEntity player : connected) {
            if (target.receives(player) && client.field_71439_g != null && client.field_71439_g.func_145782_y() == player.func_145782_y()) {
                PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
                buffer.writeByte((int) entry[0]);
                ((BiConsumer<MSG, PacketBuffer>) entry[1]).accept(message, buffer);
                receive(buffer, (NetworkDirection) entry[4]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void receive(PacketBuffer buffer, NetworkDirection direction) {
        int index = buffer.readByte();
        for (Object[] entry : messages.values()) {
            if ((int) entry[0] == index) {
                Object message = ((Function<PacketBuffer, Object>) entry[2]).apply(buffer);
                NetworkEvent.Context context = new NetworkEvent.Context(direction);
                ((BiConsumer<Object, Supplier<NetworkEvent.Context>>) entry[3]).accept(message, () -> context);
            }
        }
    }
}
