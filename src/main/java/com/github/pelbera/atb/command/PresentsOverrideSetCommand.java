/*
 * Registers an "override set <power>" subcommand that forces present generation to a chosen power
 * through PresentMechanics.overridePresentGeneration. Brigadier parses the power argument as an
 * integer and hands it to execute together with the command context.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.presents.PresentMechanics;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class PresentsOverrideSetCommand {

    /**
     * This command overrides the present generation with the given power.
     * If the source is not a player, the player passed on is NULL.
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("override")
            .then(Commands.func_197057_a("set")
                .then(Commands.func_197056_a("power", IntegerArgumentType.integer())
                    .executes((context) -> execute(context, IntegerArgumentType.getInteger(context, "power")))
                )
            );
    }

    private static int execute(CommandContext<CommandSource> ctx, int power) {
        Entity entity = ctx.getSource().func_197022_f();
        PlayerEntity player = null;

        // Non-player sources leave player null; the override is applied either way and the command
        // returns 0.
        if (entity != null && entity instanceof PlayerEntity)
            player = (PlayerEntity) entity;

        PresentMechanics.overridePresentGeneration(
            ctx.getSource().func_197023_e(),
            player,
            power
        );
        
        return 0;
    }
}
