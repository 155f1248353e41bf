// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.state.IProperty;
import net.minecraft.util.Rotation;

public class BlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() { // getBlock
        return block;
    }

    public Material func_185904_a() { // getMaterial
        return block.field_149764_J;
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) { // with
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + block.getRegistryName());
        }
        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.func_176194_O().get(changed);
    }

    /**
     * A property the state does not have gives null in this stub, unlike Minecraft, which throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { // get
        return (T) values.get(property);
    }

    public BlockState func_185907_a(Rotation rotation) { // rotate
        return block.func_185499_a(this, rotation);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
        values.forEach((p, v) -> sb.append(sb.indexOf("[") < 0 ? "[" : ",").append(p.func_177701_a()).append('=').append(v));
        return values.isEmpty() ? sb.toString() : sb.append(']').toString();
    }
}
