// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.Vec3d;

/** Players chosen by @p (the nearest), @a (all) or a player's name. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument func_197094_d() { // players
        return new EntityArgument();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String selector = reader.readUnquotedString();
        // Any selector other than @p and @a is rejected as unknown, unlike Minecraft, which also
        // takes @s, @r and options in brackets.
        if (selector.isEmpty() || (selector.startsWith("@") && !selector.equals("@p") && !selector.equals("@a"))) {
            reader.setCursor(start);
            throw new CommandSyntaxException(selector.isEmpty() ? "Expected a player" : "Unknown selector type '" + selector + "'", reader.getString(), start);
        }
        return selector;
    }

    public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { // getPlayers
        String selector = context.getArgument(name, String.class);
        List<ServerPlayerEntity> players = new ArrayList<>();
        // Only players of the source's own world are searched, unlike Minecraft, where a name or
        // @a reaches players in every dimension.
        for (ServerPlayerEntity player : context.getSource().func_197023_e().func_217369_A()) {
            if (selector.startsWith("@") || player.func_195047_I_().equals(selector)) {
                players.add(player);
            }
        }
        if (selector.equals("@p") && !players.isEmpty()) {
            Vec3d pos = context.getSource().func_197036_d();
            players.sort(Comparator.comparingDouble(p -> p.func_174791_d().func_72438_d(pos)));
            players.subList(1, players.size()).clear();
        }
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found", null, 0);
        }
        return players;
    }
}
