// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.Direction;

public class DirectionProperty implements IProperty<Direction> {
    private final String name;
    private final List<Direction> values;

    protected DirectionProperty(String name, Direction... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    public static DirectionProperty func_196962_a(String name, Direction... values) { // create
        return new DirectionProperty(name, values);
    }

    @Override
    public String func_177701_a() { // getName
        return name;
    }

    @Override
    public Collection<Direction> func_177700_c() { // getAllowedValues
        return values;
    }
}
