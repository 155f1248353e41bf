/*
 * Receives two kinds of messages on the client, marks each packet handled, and queues the real
 * work so it runs on the main thread rather than the network thread. A particles message becomes
 * ten randomly jittered points around its position, each passed to the client world. A velocity
 * message hands its three components to a call made through Minecraft. The protocol check accepts
 * only the exact version string from ModEventSubscriber.
 */
package com.github.pelbera.atb.client;

import com.github.pelbera.atb.ATB;
import com.github.pelbera.atb.ModEventSubscriber;
import com.github.pelbera.atb.network.AddParticlesMessage;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.LogicalSidedProvider;
import net.minecraftforge.fml.network.NetworkEvent;

// Handles messages received on the client side.
// The actual processing is enqueued so that it runs on the main thread, not the network thread.
public class ClientMessageHandler {

	// ***************   AddParticlesMessage  ********************
	
	public static void onMessageReceived(AddParticlesMessage message, Supplier<NetworkEvent.Context> ctxSupplier) {
		final NetworkEvent.Context ctx = ctxSupplier.get();
		LogicalSide sideReceived = ctx.getDirection().getReceptionSide();
		ctx.setPacketHandled(true);
		

		// The lookup runs on the network thread, but get() is called only inside the queued task,
		// so an empty Optional throws NoSuchElementException there.
		Optional<ClientWorld> client = (Optional) LogicalSidedProvider.CLIENTWORLD.get(sideReceived);

		ctx.enqueueWork(() -> processMessage(client.get(), message));
	}


	private static void processMessage(ClientWorld world, AddParticlesMessage message) {

		ATB.LOGGER.info(message); 
			
		// Offsets are x and z in [-1, 1) and y in [-2.5, 2.5); for example, Math.random()
		// returning 0.75 gives posX + 0.5 and posY + 1.25.
		for(int i=0; i< 10; i++) {
			final double x = message.getPosX() + (Math.random() * 2.0d) - 1.0d;
			final double y = message.getPosY() + (Math.random() * 5.0d) - 2.5d;
			final double z = message.getPosZ() + (Math.random() * 2.0d) - 1.0d;
			world.func_195594_a(ParticleTypes.field_197590_A, x, y, z, 0.0D, 0.0D, 0.0D);
		}

	}
	
	
	// ***************   AddPlayerVelocityMessage  ********************

	public static void onMessageReceived(AddPlayerVelocityMessage message, Supplier<NetworkEvent.Context> ctxSupplier) {
		final NetworkEvent.Context ctx = ctxSupplier.get();
		ctx.setPacketHandled(true);
		
		ctx.enqueueWork(() -> processMessage(message));
	}
	
	
	private static void processMessage(AddPlayerVelocityMessage message) {

		// Runs inside the queued task, so the three velocity components are applied on the main
		// thread.
		Minecraft.func_71410_x().field_71439_g.func_70024_g(message.getVelocityX(),  message.getVelocityY(), message.getVelocityZ());

	}

	/**
	 * Compares the strings exactly with equals, so null or any other version string is rejected.
	 */
	public static boolean isThisProtocolAcceptedByClient(String protocolVersion) {
		return ModEventSubscriber.MESSAGE_PROTOCOL_VERSION.equals(protocolVersion);
	}
	
}
