// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.BatEntity;
import net.minecraft.util.ResourceLocation;

public class BatRenderer extends EntityRenderer<BatEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/bat/bat.png");

    public BatRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(BatEntity entity) { // getEntityTexture
        return TEXTURE;
    }
}
