/*
 * Registers an "items spawn <location>" subcommand that drops present items at a parsed block
 * position through PresentMechanics.spawnPresentItems.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.presents.PresentMechanics;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.util.math.BlockPos;

public class PresentsItemsSpawnCommand {

    /**
         * This command spawns 1 Present item in a position.
         */
        public static ArgumentBuilder<CommandSource, ?> register() {
            return Commands.func_197057_a("items")
                .then(Commands.func_197057_a("spawn")
                    .then(Commands.func_197056_a("location", BlockPosArgument.func_197276_a())
                        .executes((context) -> execute(context, BlockPosArgument.func_197274_b(context, "location")))
                    )
                );
        }

        private static int execute(CommandContext<CommandSource> ctx, BlockPos loc) {
            // The second argument is passed as null and the count is fixed at 1, so each run
            // spawns one present at loc regardless of who ran the command; it returns 0 either
            // way.
            PresentMechanics.spawnPresentItems(ctx.getSource().func_197023_e(), null, loc, 1);
            
            return 0;
        }
}
