// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** A block position "x y z"; a coordinate written ~ or ~n is relative to the source's position. */
public class BlockPosArgument implements ArgumentType<double[]> {
    public static BlockPosArgument func_197276_a() { // blockPos
        return new BlockPosArgument();
    }

    /** Three pairs: (offset or value, 1 if relative). */
    @Override
    public double[] parse(StringReader reader) throws CommandSyntaxException {
        double[] coordinates = new double[6];
        int start = reader.getCursor();
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead()) {
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), reader.getCursor());
                }
                reader.skip();
            }
            boolean relative = reader.canRead() && reader.peek() == '~';
            if (relative) {
                reader.skip();
            }
            coordinates[2 * i + 1] = relative ? 1 : 0;
            if (!relative || (reader.canRead() && reader.peek() != ' ')) {
                coordinates[2 * i] = reader.readInt();
            }
        }
        if (reader.getCursor() == start) {
            throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
        }
        return coordinates;
    }

    public static BlockPos func_197274_b(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { // getBlockPos
        double[] c = context.getArgument(name, double[].class);
        Vec3d pos = context.getSource().func_197036_d();
        return new BlockPos(c[0] + c[1] * pos.field_72450_a, c[2] + c[3] * pos.field_72448_b, c[4] + c[5] * pos.field_72449_c);
    }
}
