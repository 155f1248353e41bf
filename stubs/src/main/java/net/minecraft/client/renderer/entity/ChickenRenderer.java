// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.util.ResourceLocation;

public class ChickenRenderer extends EntityRenderer<ChickenEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chicken.png");

    public ChickenRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation func_110775_a(ChickenEntity entity) { // getEntityTexture
        return TEXTURE;
    }
}
