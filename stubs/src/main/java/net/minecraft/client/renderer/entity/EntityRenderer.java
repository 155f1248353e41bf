// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws an entity with a texture (nothing is drawn here: the host has no screen). */
public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c; // renderManager

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public abstract ResourceLocation func_110775_a(T entity); // getEntityTexture
}
