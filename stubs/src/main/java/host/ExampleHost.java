// The example host: a stand-in for the game (Minecraft 1.15.2 with Forge), written for the atb mod. It loads the mod
// as Forge does, starts a server with a flat world and one player, and lets that player act, one line of input each.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    private static boolean modLoaded;

    public final MinecraftServer server;
    public final ServerWorld world;
    public final ServerPlayerEntity player;
    private final PrintStream out;

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost(new File(args.length > 0 ? args[0] : "run/world"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            host.run(line);
        }
    }

    /** Loads the mod (once), starts the server on the world in that folder, and lets the player and the client join. */
    public ExampleHost(File worldFolder, PrintStream out) {
        this.out = out;
        loadMod();
        server = new MinecraftServer(worldFolder);
        world = server.getWorld();
        player = new ServerPlayerEntity(world, "Player");
        player.func_70107_b(0.5, 64, 0.5);
        player.setClient(out::println);
        world.func_217435_c(player);
        Minecraft client = Minecraft.func_71410_x();
        client.field_71441_e = new ClientWorld();
        client.field_71439_g = new ClientPlayerEntity(client.field_71441_e, "Player");
        client.field_71439_g.func_145769_d(player.func_145782_y());
        for (SimpleChannel channel : NetworkRegistry.getChannels()) {
            if (!channel.connect(player, channel.getNetworkProtocolVersion())) {
                out.println("The server refused the client's protocol version " + channel.getNetworkProtocolVersion());
            }
        }
        server.startServer();
    }

    /**
     * As Forge does: finds the classes of the mod (where its META-INF/mods.toml is), constructs its @Mod class,
     * registers its @Mod.EventBusSubscriber classes on their buses, then posts the registry and setup events.
     */
    private static synchronized void loadMod() {
        if (modLoaded) {
            return;
        }
        modLoaded = true;
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            Path root = Paths.get(ExampleHost.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
                }
            }
            for (Class<?> modClass : classes) {
                if (modClass.isAnnotationPresent(Mod.class)) {
                    modClass.getConstructor().newInstance();
                }
            }
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the dist is checked here; Forge also requires the annotation's modid to
                // match the mod being loaded.
                if (annotation != null && List.of(annotation.value()).contains(Dist.CLIENT)) {
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new FMLClientSetupEvent());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.func_71217_p(() -> true);
        }
    }

    /** Runs one line of input: an action of the player's, or a look at the world. */
    public void run(String line) {
        String action = line.trim();
        String[] words = action.split("\\s+");
        try {
            switch (action.isEmpty() || action.startsWith("#") ? "#" : action.startsWith("/") ? "/" : words[0]) {
                case "#":
                    break;
                case "/":
                    server.func_195571_aL().func_197059_a(new CommandSource(world, player.func_174791_d(), player), action);
                    break;
                case "give":
                    player.func_191521_c(new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                    break;
                case "hold":
                    player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item(words[1]), 1));
                    break;
                case "use":
                    player.func_184586_b(Hand.MAIN_HAND).func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
                    tick(Integer.parseInt(words[1]));
                    player.func_184597_cx();
                    break;
                case "aim":
                    player.field_70125_A = Float.parseFloat(words[1]);
                    player.field_70177_z = Float.parseFloat(words[2]);
                    break;
                case "tp":
                    player.func_70634_a(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    break;
                case "place":
                    place(words[1], pos(words, 2));
                    break;
                case "break":
                    BlockState state = world.func_180495_p(pos(words, 1));
                    state.func_177230_c().func_176208_a(world, pos(words, 1), state, player);
                    world.func_180501_a(pos(words, 1), Blocks.field_150350_a.func_176223_P(), 3);
                    break;
                case "tick":
                    tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    break;
                case "block":
                    out.println(world.func_180495_p(pos(words, 1)));
                    break;
                case "blocks":
                    countBlocks(pos(words, 1), Integer.parseInt(words[4])).forEach((name, count) -> out.println(name + ": " + count));
                    break;
                case "entities":
                    world.getEntities().forEach(entity -> out.println(describe(entity)));
                    break;
                case "player":
                    Minecraft client = Minecraft.func_71410_x();
                    out.println(describe(player) + " motion " + player.func_213322_ci() + (player.func_70027_ad() ? " burning" : ""));
                    out.println("client motion " + client.field_71439_g.func_213322_ci() + " particles " + client.field_71441_e.getParticles().size());
                    break;
                case "inventory":
                    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                        if (!player.field_71071_by.func_70301_a(i).func_190926_b()) {
                            out.println("slot " + i + ": " + player.field_71071_by.func_70301_a(i));
                        }
                    }
                    break;
                case "save":
                    world.func_217445_a();
                    break;
                default:
                    out.println("Unknown action: " + words[0]);
            }
        } catch (RuntimeException e) {
            out.println("Cannot do '" + action + "': " + e);
        }
    }

    private static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) {
            throw new IllegalArgumentException("no item " + name);
        }
        return item;
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /** The player places the block's item there. */
    private void place(String name, BlockPos pos) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (block == null || !(item instanceof BlockItem) || ((BlockItem) item).func_179223_d() != block) {
            throw new IllegalArgumentException("no block with an item named " + name);
        }
        ((BlockItem) item).func_195942_a(new BlockItemUseContext(world, player, new ItemStack(item), pos));
    }

    public Map<String, Integer> countBlocks(BlockPos center, int r) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    Block block = world.func_180495_p(center.func_177982_a(x, y, z)).func_177230_c();
                    counts.merge(block.getRegistryName().toString(), 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    private static String place(Entity entity) {
        return (entity instanceof ServerPlayerEntity ? "player" : entity.func_200600_R().toString()) + " at " + entity.func_174791_d();
    }

    private static String describe(Entity entity) {
        String text = place(entity);
        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            text += " health " + living.func_110143_aJ() + " effects " + living.func_70651_bq();
        }
        if (entity instanceof MobEntity && ((MobEntity) entity).func_70638_az() != null) {
            text += " target " + place(((MobEntity) entity).func_70638_az()); // two mobs may target each other
        }
        return entity instanceof ItemEntity ? text + " " + ((ItemEntity) entity).func_92059_d() : text;
    }
}
