/*
 * Client-side proxy that first runs the shared CommonProxy setup during Forge pre-initialization,
 * then binds each of twelve titan arrow entity classes to a TitanArrowRenderer built with its own
 * name string. Each lambda is a render factory that receives the render manager and creates that
 * arrow's renderer. The init and postInit phases add nothing here and only pass their events on to
 * CommonProxy.
 */
package com.github.pelbera.atb.proxy;

import com.github.pelbera.atb.client.render.TitanArrowRenderer;
import com.github.pelbera.atb.entity.AshTitanArrowEntity;
import com.github.pelbera.atb.entity.DarknessTitanArrowEntity;
import com.github.pelbera.atb.entity.DisplacingTitanArrowEntity;
import com.github.pelbera.atb.entity.EnergyTitanArrowEntity;
import com.github.pelbera.atb.entity.ExplosiveTitanArrowEntity;
import com.github.pelbera.atb.entity.ImplosionTitanArrowEntity;
import com.github.pelbera.atb.entity.IncendiaryTitanArrowEntity;
import com.github.pelbera.atb.entity.LightTitanArrowEntity;
import com.github.pelbera.atb.entity.PoisonTitanArrowEntity;
import com.github.pelbera.atb.entity.SilkTitanArrowEntity;
import com.github.pelbera.atb.entity.VoidTitanArrowEntity;
import com.github.pelbera.atb.entity.WaterTitanArrowEntity;

import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registers this class on the Forge event bus only on the physical client.
 */
@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientProxy extends CommonProxy {	
	@Override
	public void preInit(FMLPreInitializationEvent e) {
		// The shared setup runs before any renderer is bound. Renderer factories are registered in
		// pre-init, before any entity is rendered.
		super.preInit(e);
		
		// Each new arrow entity type needs its own line here, pairing its class with its name
		// string. Without that line it gets no TitanArrowRenderer.
		RenderingRegistry.registerEntityRenderingHandler(AshTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "ash_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(DarknessTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "darkness_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(DisplacingTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "displacing_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(EnergyTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "energy_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(ExplosiveTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "explosive_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(ImplosionTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "implosion_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(IncendiaryTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "incendiary_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(LightTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "light_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(PoisonTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "poison_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(SilkTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "silk_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(VoidTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "void_titan_arrow"));
		RenderingRegistry.registerEntityRenderingHandler(WaterTitanArrowEntity.class, rm -> new TitanArrowRenderer<>(rm, "water_titan_arrow"));
	}
	
	/**
	 * Adds no client-only work, so it only delegates to the shared init.
	 */
	@Override
	public void init(FMLInitializationEvent e) {
		super.init(e);
	}
	
	/**
	 * Likewise, post-init only delegates to CommonProxy.
	 */
	@Override
	public void postInit(FMLPostInitializationEvent e) {
		super.postInit(e);
	}
}
