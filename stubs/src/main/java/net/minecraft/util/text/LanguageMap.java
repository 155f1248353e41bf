// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.text;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The game's language (en_us), read from assets/<namespace>/lang/en_us.json as keys of that namespace are asked for. */
public class LanguageMap {
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"");
    private static final LanguageMap INSTANCE = new LanguageMap();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static LanguageMap func_74808_a() { // getInstance
        return INSTANCE;
    }

    /** Keys read "item.atb.ash_titan_bow": the second part names the namespace. */
    public synchronized String func_74805_b(String key) { // translateKey
        String[] parts = key.split("\\.");
        if (parts.length > 1 && loaded.add(parts[1])) {
            try (InputStream in = LanguageMap.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json")) {
                if (in != null) {
                    Matcher m = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) {
                        entries.put(m.group(1), m.group(2));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return entries.getOrDefault(key, key);
    }
}
