package com.github.pelbera.atb;

import com.github.pelbera.atb.client.ClientMessageHandler;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModItemGroups;
import com.github.pelbera.atb.network.AddParticlesMessage;
import com.github.pelbera.atb.network.AddPlayerVelocityMessage;
import com.github.pelbera.atb.server.ServerMessageHandler;

import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Event subscriber for this mod */
@Mod.EventBusSubscriber(modid = "atb", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEventSubscriber {

    // Network channel and protocol constants
    // the network channel used for this mod
    public static SimpleChannel simpleChannel;
    // uniquely identify the message
    // We add a particle effect to the world
    public final static byte ADDPARTICLES_MESSAGE_ID = 1;
    // Add to or overrides the player's current velocity.
    public final static byte ADDPLAYERVELOCITY_MESSAGE_ID = 2;
    // Used by the SimpleChannel to confirm that the channel is compatible.
    public final static String MESSAGE_PROTOCOL_VERSION = "1.0";  // change this whenever the format of one of the messages changes.

    // uniquely identify our network channel (used by both sides)
    public static final ResourceLocation simpleChannelRL =
            new ResourceLocation("atb", "atbchannel");


  private static final Logger s_LOGGER = LogManager.getLogger("atb Mod Event Subscriber");


  /**
   * Creates and registers an item under the block's own registry name, so the block must already
   * have one. The item group is only added when ifInCreativeTab is true.
   */
  private static void registerBlockItem(IForgeRegistry<Item> registry, Block block, boolean ifInCreativeTab) {
    Item.Properties prop = new Item.Properties();
    if (ifInCreativeTab) {
      prop.func_200916_a(ModItemGroups.ATB_ITEMS_GROUP);
    }
    BlockItem blockItem = new BlockItem(block, prop);
    blockItem.setRegistryName(block.getRegistryName());
    registry.register(blockItem);
  }

  /**
   * simpleChannel stays null until this event runs, so no message can be sent before it.
   */
  @SubscribeEvent
  public static void onCommonSetupEvent(FMLCommonSetupEvent event) {
    // register a new simple network channel (used by both sides)
    simpleChannel = NetworkRegistry.newSimpleChannel(simpleChannelRL,
            () -> MESSAGE_PROTOCOL_VERSION,
            ClientMessageHandler::isThisProtocolAcceptedByClient,
            ServerMessageHandler::isThisProtocolAcceptedByServer);

    // register the messages. ids are discriminators and must be unique!
    // in each case, we provide:
    // 1) message class
    // 2) an encoder which takes an object of type message and a byte buffer, then writes the message type into the byte buffer
    // 3) a decoder which takes a byte buffer and returns an instance of type message
    // 4) a message handler which takes a message of given type, and a messsage context (which can be used to respond to or
    //    reply to the message, and let us know which side is handling the message
    simpleChannel.registerMessage(ADDPLAYERVELOCITY_MESSAGE_ID, AddPlayerVelocityMessage.class,
            AddPlayerVelocityMessage::encode, AddPlayerVelocityMessage::decode, ClientMessageHandler::onMessageReceived,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT));

    // Both messages share ClientMessageHandler::onMessageReceived and are only allowed from server
    // to client. Ids 1 and 2 must stay distinct on this channel because each one picks the
    // decoder.
    simpleChannel.registerMessage(ADDPARTICLES_MESSAGE_ID, AddParticlesMessage.class,
            AddParticlesMessage::encode, AddParticlesMessage::decode, ClientMessageHandler::onMessageReceived,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT));

  }

  /**
   * Every block listed here gets a matching item. ASH_BLOCK is the only one kept out of the
   * creative tab.
   */
  @SubscribeEvent
  public static void onRegisterItems(RegistryEvent.Register<Item> event) {
    IForgeRegistry<Item> registry = event.getRegistry();

    registerBlockItem(registry, ModBlocks.ASH_BLOCK.get(), false);
    registerBlockItem(registry, ModBlocks.SMALL_PRESENT_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.MEDIUM_PRESENT_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.LARGE_PRESENT_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.PRESENT_FACTORY_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.PRESENT_GAUGE_BLOCK.get(), true);

    registerBlockItem(registry, ModBlocks.BOUNCYMAT_BLUE_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.BOUNCYMAT_PURPLE_BLOCK.get(), true);
    registerBlockItem(registry, ModBlocks.BOUNCYMAT_YELLOW_BLOCK.get(), true);
  }

}
