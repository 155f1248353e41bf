/*
 * Builds a command node for the word disable which, when run, turns present generation off through
 * PresentBlock, passing the field_70170_p of the command source's entity. A source without an
 * entity changes nothing.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.block.PresentBlock;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;

public class DisablePresentsGenerationCommand
{
    public static ArgumentBuilder<CommandSource, ?> register() {
        return Commands.func_197057_a( "disable" )
                .executes( context -> DisablePresentsGenerationCommand.execute(context));
    }

    /**
     * Returns 0 both when generation was switched off and when it was skipped, so the result
     * cannot tell the two apart.
     */
    private static int execute( CommandContext<CommandSource> ctx ) {
        Entity entity = ctx.getSource().func_197022_f();

        if(entity != null) {
            PresentBlock.setPresentGeneration(entity.field_70170_p, false );
        }

        return 0;
    }
}
