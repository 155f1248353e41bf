// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;

/** The saved data of a world, kept in its folder's data/ as one <name>.dat file each. */
public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> savedDatum = new HashMap<>();
    private final File folder;

    public DimensionSavedDataManager(File folder) {
        this.folder = folder;
    }

    private File getDataFile(String name) {
        return new File(folder, name + ".dat");
    }

    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> defaultSupplier, String name) { // getOrCreate
        T data = (T) savedDatum.get(name);
        if (data == null) {
            data = defaultSupplier.get();
            File file = getDataFile(name);
            if (file.exists()) {
                try {
                    data.func_76184_a(CompoundNBT.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                } catch (IOException e) {
                    throw new IllegalStateException("Could not load data " + name, e);
                }
            }
            func_215757_a(data);
        }
        return data;
    }

    public void func_215757_a(WorldSavedData data) { // set
        savedDatum.put(data.func_195925_e(), data);
    }

    public void func_212775_b() { // save
        savedDatum.values().forEach(data -> data.func_215158_a(getDataFile(data.func_195925_e())));
    }
}
