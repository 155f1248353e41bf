/*
 * Draws a chicken entity with everything inherited from ChickenRenderer except the texture, which
 * is replaced by one fixed mod file.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.util.ResourceLocation;

public class PsionicChickenRenderer extends ChickenRenderer {
	
	private static final ResourceLocation CHICKEN_TEXTURE = new ResourceLocation("atb", "textures/entity/psionic_chicken.png");

	public PsionicChickenRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}


	@Override
	public ResourceLocation func_110775_a(ChickenEntity entity) {
		// The chicken passed in is never consulted, so every chicken drawn here shows this one
		// texture.
		return CHICKEN_TEXTURE;
	}

}
