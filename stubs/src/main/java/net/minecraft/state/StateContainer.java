// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** The states of a block, one object for each set of property values, so that states compare with ==. */
public class StateContainer<O, S> {
    private final O owner;
    private final List<IProperty<?>> properties;
    private final BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory;
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateContainer(O owner, List<IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }

    public S func_177621_b() { // getBaseState
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        return get(values);
    }

    public S get(Map<IProperty<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> factory.apply(owner, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<IProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> func_206894_a(IProperty<?>... added) { // add
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public StateContainer<O, S> func_206893_a(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) { // create
            return new StateContainer<>(owner, properties, factory);
        }
    }
}
