/*
 * Registers an "items get" subcommand that gives a present to the player who ran it, through
 * PresentMechanics.givePresent; register() returns the node for a parent command to attach, and
 * the lambda routes each run to execute.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.presents.PresentMechanics;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PresentsItemsGetCommand {

    /**
     * This command gives you a Randomly generated present
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("items")
            .then(Commands.func_197057_a("get")
                .executes((context) -> execute(context))
            );
    }

    private static int execute(CommandContext<CommandSource> ctx) {
        Entity entity = ctx.getSource().func_197022_f();
        
        // Sources that are not server players, including ones with no entity, get nothing, and the
        // command still returns 0.
        if (entity != null && entity instanceof ServerPlayerEntity)
            PresentMechanics.givePresent((ServerPlayerEntity) entity);

        return 0;
    }
}
