/*
 * Draws a bat entity with everything inherited from BatRenderer except the texture, which is
 * replaced by one fixed mod file.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.BatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.util.ResourceLocation;

public class KamikazeBatRenderer extends BatRenderer {
	
	private static final ResourceLocation BAT_TEXTURE = new ResourceLocation("atb", "textures/entity/kamikaze_bat.png");

	public KamikazeBatRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation func_110775_a(BatEntity entity) {
		// The bat's state is never consulted, so every bat drawn here uses this one texture.
		return BAT_TEXTURE;
	}
	

}
