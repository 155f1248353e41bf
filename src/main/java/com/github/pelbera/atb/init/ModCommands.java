/*
 * Builds the "/presents" command tree: one root node from Commands.func_197057_a("presents")
 * collects nine subcommand branches, each produced by a command class's own register() method, and
 * the whole tree is added to the given Brigadier dispatcher at once.
 */
package com.github.pelbera.atb.init;

import com.github.pelbera.atb.command.DisablePresentsGenerationCommand;
import com.github.pelbera.atb.command.EnablePresentsGenerationCommand;
import com.github.pelbera.atb.command.PresentsItemsGetCommand;
import com.github.pelbera.atb.command.PresentsItemsGiveCommand;
import com.github.pelbera.atb.command.PresentsItemsSpawnCommand;
import com.github.pelbera.atb.command.PresentsOverrideResetCommand;
import com.github.pelbera.atb.command.PresentsOverrideSetCommand;
import com.github.pelbera.atb.command.PresentsPowerGetCommand;
import com.github.pelbera.atb.command.SetPresentsGenerationCommand;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class ModCommands {
    /**
     * Each call builds fresh nodes, and Brigadier merges a repeated "presents" registration into
     * the existing node instead of adding a second one.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(
            Commands.func_197057_a("presents")
                .then(PresentsItemsGetCommand.register())
                .then(PresentsItemsGiveCommand.register())
                .then(PresentsItemsSpawnCommand.register())
                .then(PresentsOverrideSetCommand.register())
                .then(PresentsOverrideResetCommand.register())
                .then(PresentsPowerGetCommand.register())
                .then(EnablePresentsGenerationCommand.register())
                .then(DisablePresentsGenerationCommand.register())
                .then(SetPresentsGenerationCommand.register())
        );
    }
}
