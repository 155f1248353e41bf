// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.CatEntity;
import net.minecraft.util.ResourceLocation;

public class CatRenderer extends EntityRenderer<CatEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cat/black.png");

    public CatRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(CatEntity entity) { // getEntityTexture
        return TEXTURE;
    }
}
