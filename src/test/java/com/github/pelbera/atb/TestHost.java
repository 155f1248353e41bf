package com.github.pelbera.atb;

import com.github.pelbera.atb.effects.EffectManager;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

/** The example host on a new world folder, with what it prints kept for the test. */
public class TestHost {
    public final File folder;
    public final ExampleHost host;
    /**
     * Everything the host prints collects here; run returns only what was added since it began.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public TestHost() {
        this(newFolder());
    }

    public TestHost(File folder) {
        // the effects of earlier tests' worlds run out elsewhere (the effect manager is one for the game)
        ServerWorld elsewhere = new MinecraftServer(newFolder()).getWorld();
        for (int t = 0; t < 1001; t++) {
            EffectManager.get().runEffects(elsewhere);
        }
        this.folder = folder;
        // Autoflush pushes each println into the buffer before run reads it.
        this.host = new ExampleHost(folder, new PrintStream(out, true));
    }

    private static File newFolder() {
        try {
            return Files.createTempDirectory("atb-world").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the lines as the example host's input and returns what they printed. */
    public String run(String... lines) {
        // Remembering the size here lets earlier output be skipped when returning.
        int start = out.size();
        for (String line : lines) {
            host.run(line);
        }
        return out.toString().substring(start);
    }

    public Block block(int x, int y, int z) {
        return host.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    public int count(Block block, int x, int y, int z, int r) {
        // Blocks are looked up by registry name string; a block not found in the area counts as 0.
        return host.countBlocks(new BlockPos(x, y, z), r).getOrDefault(block.getRegistryName().toString(), 0);
    }

    public <T extends Entity> long count(Class<T> type) {
        return host.world.getEntities().stream().filter(e -> type.isInstance(e) && !e.field_70128_L).count();
    }

    /** The player shoots the bow with one of its arrows, aimed so; returns where the arrow landed (or struck). */
    public Vec3d shoot(String bow, float pitch, float yaw, int useTicks) {
        // Bow and arrow share the name prefix, e.g. "traction" gives atb:traction_titan_bow and
        // atb:traction_titan_arrow.
        run("hold atb:" + bow + "_titan_bow", "give atb:" + bow + "_titan_arrow", "aim " + pitch + " " + yaw);
        // The snapshot makes the shot arrow the first arrow entity not in it. orElseThrow fails
        // the test if none appeared.
        List<Entity> before = new ArrayList<>(host.world.getEntities());
        run("use " + useTicks);
        Entity arrow = host.world.getEntities().stream().filter(e -> e instanceof AbstractArrowEntity && !before.contains(e)).findFirst().orElseThrow();
        // At most 200 ticks are run, fewer if field_70128_L becomes set on the arrow. The position
        // is returned either way.
        for (int t = 0; t < 200 && !arrow.field_70128_L; t++) {
            host.tick(1);
        }
        return arrow.func_174791_d();
    }

    public <T extends Entity> T add(T entity, double x, double y, double z) {
        // The position is set before the entity joins the world.
        entity.func_70107_b(x, y, z);
        host.world.func_217376_c(entity);
        return entity;
    }
}
