// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.fml.network;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

/** Chooses which connected players a message goes to. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(player -> target -> target == player);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(nothing -> target -> true);

    private final Function<T, Predicate<ServerPlayerEntity>> targets;

    private PacketDistributor(Function<T, Predicate<ServerPlayerEntity>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(targets.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(targets.apply(null));
    }

    /**
     * Only a filter here; Forge's target sends packets to the chosen players.
     */
    public static class PacketTarget {
        private final Predicate<ServerPlayerEntity> receives;

        PacketTarget(Predicate<ServerPlayerEntity> receives) {
            this.receives = receives;
        }

        public boolean receives(ServerPlayerEntity player) {
            return receives.test(player);
        }
    }
}
