// Stand-in for Mojang's Brigadier (the command library of Minecraft 1.15.2), written for the atb mod.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

/** A node of the command tree: its children and the command it runs when the line ends there. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    public abstract String getName();

    /** A child named as one already there is merged into it, as Brigadier merges command nodes. */
    public T then(ArgumentBuilder<S, ?> argument) {
        for (ArgumentBuilder<S, ?> child : arguments) {
            if (child.getName().equals(argument.getName())) {
                argument.arguments.forEach(child::then);
                if (argument.command != null) {
                    child.command = argument.command;
                }
                return getThis();
            }
        }
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Command<S> getCommand() {
        return command;
    }
}
