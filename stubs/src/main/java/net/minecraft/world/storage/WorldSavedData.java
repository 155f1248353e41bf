// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData {
    private final String name;
    private boolean dirty;

    public WorldSavedData(String name) {
        this.name = name;
    }

    public abstract void func_76184_a(CompoundNBT nbt); // read

    public abstract CompoundNBT func_189551_b(CompoundNBT compound); // write

    public void func_76185_a() { // markDirty
        dirty = true;
    }

    public String func_195925_e() { // getName
        return name;
    }

    public void func_215158_a(File file) { // save
        if (dirty) {
            try {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), func_189551_b(new CompoundNBT()).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Could not save data " + name, e);
            }
            dirty = false;
        }
    }
}
