/*
 * Runs once when the client sets up. It registers a renderer factory for each titan arrow type and
 * for VOLCANO_SHOT, and one for each of five mob types. It then gives twenty mod blocks the same
 * render layer. The class-level annotation subscribes the static handler on the mod bus for the
 * client dist only, so none of this code runs on a dedicated server. Every step calls
 * RegistryObject.get(), so the entity types and blocks must already be registered by the time the
 * setup event fires.
 */
package com.github.pelbera.atb.client;

import com.github.pelbera.atb.client.render.HappyCowRenderer;
import com.github.pelbera.atb.client.render.KamikazeBatRenderer;
import com.github.pelbera.atb.client.render.KillerCatRenderer;
import com.github.pelbera.atb.client.render.PsionicChickenRenderer;
import com.github.pelbera.atb.client.render.StinkyPigRenderer;
import com.github.pelbera.atb.client.render.TitanArrowRenderer;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModEntityTypes;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Client-side subscriber on the mod event bus: registers renderers and render layers.
@Mod.EventBusSubscriber(modid = "atb", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEventSubscriber {
    private static final Logger LOGGER = LogManager.getLogger("atb Client Mod Event Subscriber");
    
    // the texture of each arrow is named after its registry path
    private static <T extends AbstractArrowEntity> void registerTitanArrow(RegistryObject<EntityType<T>> regObj) {
    	// The factory lambda runs later, once per render manager, and reads regObj.get() again at
    	// that point. The string passed on is what func_110623_a returns for the registry name.
    	// TitanArrowRenderer builds the path textures/entity/projectile/<name>.png from it, so
    	// renaming an entity type also needs a texture file with the new name.
    	RenderingRegistry.registerEntityRenderingHandler(regObj.get(), renderManager -> new TitanArrowRenderer<T>(renderManager, 
        		regObj.get().getRegistryName().func_110623_a()));
    }


    /**
     * Static method on an annotated subscriber class; the event bus finds it through the class
     * annotation and needs no instance.
     */
    @SubscribeEvent
    public static void onFMLClientSetupEvent(FMLClientSetupEvent event) {    
    	// register entity renderers
    	
    	registerTitanArrow(ModEntityTypes.ASH_TITAN_ARROW);
    	// Each call adds an independent entry, so the order of these lines has no effect; a new
    	// arrow type needs its own line here or it has no renderer.
    	registerTitanArrow(ModEntityTypes.BARRAGE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.BATSTRIKE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.BLACKSMITH_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.BOUNCY_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.CHAOS_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.DARKNESS_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.DISPLACING_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.DOOM_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.ENERGY_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.EXPLOSIVE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.FRAGMENTATION_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.FROST_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.HAVOC_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.IMPLOSION_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.INCENDIARY_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.KITTY_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.LASER_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.LIGHT_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.MOO_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.POISON_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.PORTAL_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.PSIONIC_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.QUAKE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.RAINBOW_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.RIDGE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.RIFT_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.SMOKE_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.SILK_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.STINKY_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.TORNADO_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.TRACTION_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.VOID_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.VOLCANIC_TITAN_ARROW);
    	registerTitanArrow(ModEntityTypes.WATER_TITAN_ARROW);

    	// Goes through the same arrow path, so its texture must also sit in the projectile texture
    	// folder under its registry path.
    	registerTitanArrow(ModEntityTypes.VOLCANO_SHOT);
    	
    	// Each mob gets a factory that builds a new renderer per render manager; each of these
    	// renderers returns one fixed mod texture.
    	RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.HAPPY_COW.get(),  renderManager -> new HappyCowRenderer(renderManager));
    	RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KAMIKAZE_BAT.get(), renderManager -> new KamikazeBatRenderer(renderManager));
    	RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_CAT.get(), renderManager -> new KillerCatRenderer(renderManager));
    	RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PSIONIC_CHICKEN.get(), renderManager -> new PsionicChickenRenderer(renderManager));
    	RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.STINKY_PIG.get(), renderManager -> new StinkyPigRenderer(renderManager));
     	
    	// register blocks for transparency rendering
    	RenderTypeLookup.setRenderLayer(ModBlocks.DOOM_BLOCK.get(), RenderType.func_228645_f_());
    	// Every block in this list gets the single RenderType returned by func_228645_f_(). A new
    	// block that should render through this layer needs its own line here.
    	RenderTypeLookup.setRenderLayer(ModBlocks.ENERGY_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.FART_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.LIGHT_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.POISON_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.QUICKFIRE_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_RED_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_ORANGE_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_YELLOW_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_GREEN_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_AZURE_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_BLUE_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.RAINBOW_PURPLE_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.SMOKE_MAX_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.SMOKE_HIGH_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.SMOKE_LOW_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.SMOKE_MIN_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.TORNADO_BLOCK.get(), RenderType.func_228645_f_());
    	RenderTypeLookup.setRenderLayer(ModBlocks.VOID_BLOCK.get(), RenderType.func_228645_f_());
    	// Last entry; the layer is set per block, so removing a line affects only that block.
    	RenderTypeLookup.setRenderLayer(ModBlocks.VOLCANO_AIR_BLOCK.get(), RenderType.func_228645_f_());
    }
}
