/*
 * Draws any arrow entity with the inherited arrow renderer and a texture chosen per renderer
 * instance from the name given at construction.
 */
package com.github.pelbera.atb.client.render;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ResourceLocation;

public final class TitanArrowRenderer<T extends AbstractArrowEntity> extends ArrowRenderer<T> {
	
	private ResourceLocation textureLoc;

	public TitanArrowRenderer(EntityRendererManager renderManagerIn, String arrowName) {
		super(renderManagerIn);
		// For example, the name "abc" gives atb:textures/entity/projectile/abc.png. The name must
		// contain only characters a resource path allows, or the ResourceLocation constructor
		// rejects it.
		textureLoc = new ResourceLocation("atb", "textures/entity/projectile/" + arrowName + ".png");
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return textureLoc;
	}

}
