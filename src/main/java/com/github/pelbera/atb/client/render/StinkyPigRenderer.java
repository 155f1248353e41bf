/*
 * Draws a pig entity with everything inherited from PigRenderer except the texture, which is one
 * fixed mod file.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.util.ResourceLocation;

public class StinkyPigRenderer extends PigRenderer {
	
	private static final ResourceLocation PIG_TEXTURE = new ResourceLocation("atb", "textures/entity/stinky_pig.png");

	public StinkyPigRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation func_110775_a(PigEntity entity) {
		// The entity argument is ignored, so every pig drawn by this renderer looks the same.
		return PIG_TEXTURE;
	}

}
