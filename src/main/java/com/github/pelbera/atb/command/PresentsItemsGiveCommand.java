/*
 * Registers an "items give <target>" subcommand that gives one present to each player matched by
 * the target argument; register() builds the literal chain and the argument node, and execute
 * receives the resolved player collection from EntityArgument.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.presents.PresentMechanics;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PresentsItemsGiveCommand {

    /**
     * This command gives a specific player a randomly generated present
     */
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a("items")
            .then(Commands.func_197057_a("give")
                .then(Commands.func_197056_a("target", EntityArgument.func_197094_d())
                    .executes((context) -> execute(context, EntityArgument.func_197090_e(context, "target")))
                )
            );
    }

    private static int execute(CommandContext<CommandSource> ctx, Collection<ServerPlayerEntity> players) {
        // Each matched player gets its own PresentMechanics.givePresent call; the return value is
        // 0 whether or not any player matched.
        for(ServerPlayerEntity player : players) {
            PresentMechanics.givePresent(player);
        }
        
        return 0;
    }
}
