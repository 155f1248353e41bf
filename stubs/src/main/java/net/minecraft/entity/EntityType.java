// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.entity;

import java.util.function.BiFunction;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> field_200729_aH = Builder.<PlayerEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.6f, 1.8f).func_206830_a("player"); // PLAYER
    public static final EntityType<ItemEntity> field_200765_E = Builder.<ItemEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.25f, 0.25f).func_206830_a("item"); // ITEM
    public static final EntityType<LightningBoltEntity> field_200728_aG = Builder.<LightningBoltEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.0f, 0.0f).func_206830_a("lightning_bolt"); // LIGHTNING_BOLT

    private final float width, height;
    private final String id;

    private EntityType(float width, float height, String id) {
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return id;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private float width = 0.6f, height = 1.8f;

        /**
         * Both create methods ignore their arguments in this stub, so the built type cannot create
         * entities or report a classification; Minecraft's builder keeps the factory and the
         * classification.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { // create
            return new Builder<>();
        }

        public static <T extends Entity> Builder<T> func_220319_a(EntityClassification classification) { // create
            return new Builder<>();
        }

        public Builder<T> func_220321_a(float width, float height) { // size
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This setter and the next three ignore their argument in this stub, unlike Forge's
         * builder, which stores the value for spawning and tracking.
         */
        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public EntityType<T> func_206830_a(String id) { // build
            return new EntityType<>(width, height, id);
        }
    }
}
