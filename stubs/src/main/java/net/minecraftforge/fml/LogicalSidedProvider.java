// Stand-in for Forge 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraftforge.fml;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class LogicalSidedProvider<T> {
    public static final LogicalSidedProvider<Optional<World>> CLIENTWORLD =
            new LogicalSidedProvider<>(side -> side == LogicalSide.CLIENT ? Optional.ofNullable(Minecraft.func_71410_x().field_71441_e) : Optional.empty());

    private final Function<LogicalSide, T> provider;

    private LogicalSidedProvider(Function<LogicalSide, T> provider) {
        this.provider = provider;
    }

    public T get(LogicalSide side) {
        return provider.apply(side);
    }
}
