/*
 * Registers an "override reset" subcommand that clears the present generation override through
 * PresentMechanics.resetPresentGenerationOverride, passing the source's func_197023_e value and,
 * when there is one, the running player.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.presents.PresentMechanics;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class PresentsOverrideResetCommand {

    /**
     * This command resets the present generation override.
     * If the source is not a player, the player passed on is NULL.
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("override")
            .then(Commands.func_197057_a("reset")
                .executes((context) -> execute(context))
            );
    }

    private static int execute(CommandContext<CommandSource> ctx) {
        Entity entity = ctx.getSource().func_197022_f();
        PlayerEntity player = null;

        // Only a PlayerEntity source is passed on; for any other source, including one with no
        // entity, player stays null and the reset still runs.
        if (entity != null && entity instanceof PlayerEntity)
            player = (PlayerEntity) entity;

        PresentMechanics.resetPresentGenerationOverride(
            ctx.getSource().func_197023_e(),
            player
        );

        return 0;
    }
}
