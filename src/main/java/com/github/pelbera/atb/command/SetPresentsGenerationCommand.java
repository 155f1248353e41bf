/*
 * Builds a setgeneration command node with an integer argument named power, and hands that number
 * to PresentBlock.setPresentGenerationFrequency with the field_70170_p of the command source's
 * entity. A source without an entity leaves the setting untouched.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.block.PresentBlock;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;

public class SetPresentsGenerationCommand
{
    public static ArgumentBuilder<CommandSource, ?> register() {
        // executes hangs on the power argument node, not on the word itself, so a setgeneration
        // without a number has no handler. IntegerArgumentType.integer() sets no bounds, so zero
        // and negative values are passed on as typed.
        return Commands.func_197057_a( "setgeneration" )
                .then( Commands.func_197056_a( "power", IntegerArgumentType.integer() )
                 .executes( context -> SetPresentsGenerationCommand
                        .execute(context, IntegerArgumentType.getInteger(context, "power")))
                );
    }

    /**
     * Returns 0 both when the frequency was set and when it was skipped.
     */
    private static int execute( CommandContext<CommandSource> ctx, int val ) {
        Entity entity = ctx.getSource().func_197022_f();

        if(entity != null) {
            PresentBlock.setPresentGenerationFrequency(entity.field_70170_p, val );
        }

        return 0;
    }
}
