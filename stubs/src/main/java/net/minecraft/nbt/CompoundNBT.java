// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

/** Named values; written as one "name=value" line each (a boolean is the byte 1b or 0b). */
public class CompoundNBT {
    private final Map<String, Object> values = new TreeMap<>();

    public boolean func_74767_n(String key) { // getBoolean
        return Byte.valueOf((byte) 1).equals(values.get(key));
    }

    public int func_74762_e(String key) { // getInt
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void func_74757_a(String key, boolean value) { // putBoolean
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74768_a(String key, int value) { // putInt
        values.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        values.forEach((k, v) -> sb.append(k).append('=').append(v).append(v instanceof Byte ? "b" : "").append('\n'));
        return sb.toString();
    }

    public static CompoundNBT parse(String text) {
        CompoundNBT nbt = new CompoundNBT();
        for (String line : text.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                String value = line.substring(eq + 1).trim();
                nbt.values.put(line.substring(0, eq), value.endsWith("b") ? (Object) Byte.valueOf(value.substring(0, value.length() - 1)) : (Object) Integer.valueOf(value));
            }
        }
        return nbt;
    }
}
