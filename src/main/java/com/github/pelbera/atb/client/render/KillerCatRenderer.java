/*
 * Draws a cat entity with everything inherited from CatRenderer except the texture, which is one
 * fixed mod file.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.util.ResourceLocation;

public class KillerCatRenderer extends CatRenderer {
	
	private static final ResourceLocation CAT_TEXTURE = new ResourceLocation("atb", "textures/entity/killer_cat.png");

	public KillerCatRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation func_110775_a(CatEntity entity) {
		// The entity argument is ignored, so every cat drawn by this renderer looks the same.
		return CAT_TEXTURE;
	}

}
