/*
 * Draws a cow entity with everything inherited from CowRenderer except the texture, which is one
 * fixed mod file.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.util.ResourceLocation;

public class HappyCowRenderer extends CowRenderer {
	
	private static final ResourceLocation COW_TEXTURE = new ResourceLocation("atb", "textures/entity/happy_cow.png");

	public HappyCowRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation func_110775_a(CowEntity entity) {
		// The entity argument is ignored, so every cow drawn by this renderer looks the same.
		return COW_TEXTURE;
	}
}
