// Stand-in for Forge 1.20.1 (not Forge): the host that loads the mod and runs server and client ticks.
package standin;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the game's part around the mod, as an integrated game (CLIENT dist):
 * <ol>
 * <li>{@link #boot()} reads the mod id from META-INF/mods.toml, finds the class annotated {@code @Mod}
 * with that id, constructs it with a fresh mod bus, registers every {@code @Mod.EventBusSubscriber}
 * class meant for the client dist on its bus, posts the RegisterEvents (blocks, items, mob effects,
 * entity types, block entity types, creative mode tabs, then any other registry), the attribute
 * creation event, common setup (running its queued work), the client start-up events, and builds
 * the creative tabs. It is idempotent: tests call it freely.</li>
 * <li>{@link #server()} / {@link #level()} / {@link #addPlayer} give a server to play on;
 * {@link #tick()} runs one server tick.</li>
 * <li>{@link #connectClient(ServerPlayer)} makes the client's local player for a server player;
 * {@link #clientTick()} runs one client tick. Packets the client sends arrive from that server player.</li>
 * </ol>
 */
public final class Host {
    /** Where a subscriber class went: the bus it joined. */
    public record Subscriber(Class<?> type, Mod.EventBusSubscriber.Bus bus, List<Dist> dists, boolean registered) {
    }

    private static boolean booted;
    @Nullable
    private static RuntimeException bootFailure;

    private static String modId;
    private static Object modInstance;
    private static IEventBus modBus;
    private static final List<Subscriber> SUBSCRIBERS = new ArrayList<>();
    private static final List<ResourceLocation> REGISTRY_ORDER = new ArrayList<>();

    @Nullable
    private static MinecraftServer server;

    private Host() {
    }

    // ------------------------------------------------------------------ boot

    /** Loads the mod once; later calls return at once (or rethrow the first failure). */
    public static synchronized void boot() {
        if (booted) {
            return;
        }
        if (bootFailure != null) {
            throw bootFailure;
        }
        try {
            doBoot();
            booted = true;
        } catch (RuntimeException e) {
            bootFailure = e;
            throw e;
        } catch (Exception | LinkageError e) {
            bootFailure = new IllegalStateException("Loading the mod failed: " + e, e);
            throw bootFailure;
        }
    }

    private static void doBoot() throws Exception {
        // Always CLIENT, so subscribers meant only for the dedicated server never join a bus; the
        // game sets the dist from how it is launched.
        FMLEnvironment.dist = Dist.CLIENT;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Host.class.getClassLoader();
        }

        // 1. The mod file: its mods.toml and its classes.
        URL toml = findModsToml(loader);
        modId = readModId(toml);
        List<String> classNames = listClasses(toml);
        if (findModClass(classNames, loader) == null) {
            // Resources and classes in separate folders (run from an IDE or the source tree):
            // look through the whole class path instead.
            classNames = listClassPath();
        }
        Class<?> modClass = null;
        List<Class<?>> subscriberClasses = new ArrayList<>();
        for (String name : classNames) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                if (modClass != null) {
                    throw new IllegalStateException("Two @Mod classes for " + modId + ": " + modClass.getName() + ", " + c.getName());
                }
                modClass = c;
            }
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                subscriberClasses.add(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") next to " + toml);
        }

        // 2. Construct the mod with its bus, then the automatic subscribers (as the game does).
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.begin(modId);
        modBus = context.getModEventBus();
        modInstance = modClass.getDeclaredConstructor().newInstance();
        subscriberClasses.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (Class<?> c : subscriberClasses) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            List<Dist> dists = List.of(sub.value());
            boolean onThisDist = dists.contains(FMLEnvironment.dist);
            if (onThisDist) {
                sub.bus().bus().get().register(c);
            }
            SUBSCRIBERS.add(new Subscriber(c, sub.bus(), dists, onThisDist));
        }

        // 3. Registries, in the game's order.
        List<ForgeRegistry<?>> order = new ArrayList<>();
        order.add((ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        order.add((ForgeRegistry<?>) ForgeRegistries.ITEMS);
        order.add((ForgeRegistry<?>) ForgeRegistries.MOB_EFFECTS);
        order.add((ForgeRegistry<?>) ForgeRegistries.ENTITY_TYPES);
        order.add((ForgeRegistry<?>) ForgeRegistries.BLOCK_ENTITY_TYPES);
        order.add(ForgeRegistries.forKey(Registries.f_279569_));
        for (ForgeRegistry<?> r : ForgeRegistries.all()) {
            if (!order.contains(r)) {
                order.add(r);
            }
        }
        for (ForgeRegistry<?> r : order) {
            REGISTRY_ORDER.add(r.getRegistryName());
            modBus.post(new RegisterEvent(r.getRegistryKey(), r));
        }

        // 4. Attributes, common setup and its queued work.
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();

        // 5. Client start-up: layer definitions, renderers, render layers, GUI overlays.
        ForgeHooksClient.loadClient(Minecraft.m_91087_(), modBus::post, modId);

        // 6. Creative tabs.
        buildCreativeTabs();
    }

    @Nullable
    private static URL findModsToml(ClassLoader loader) throws IOException {
        Enumeration<URL> found = loader.getResources("META-INF/mods.toml");
        if (!found.hasMoreElements()) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        // Only the first mods.toml found is used, so only one mod loads; FML loads every mod file
        // it finds.
        return found.nextElement();
    }

    /**
     * Only a double-quoted value matches; a single-quoted TOML string, which FML's parser reads,
     * is not found.
     */
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /** The modId of the first [[mods]] entry. */
    static String readModId(URL toml) throws IOException {
        try (InputStream in = toml.openStream();
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            boolean inMods = false;
            String line;
            while ((line = r.readLine()) != null) {
                String t = line.trim();
                if (t.startsWith("[")) {
                    inMods = t.equals("[[mods]]");
                    continue;
                }
                Matcher m = MOD_ID.matcher(line);
                if (inMods && m.find()) {
                    // Stops at the first match; FML loads every [[mods]] entry of the file.
                    return m.group(1);
                }
            }
        }
        throw new IllegalStateException("No [[mods]] modId in " + toml);
    }

    /** Every class in the directory or jar that holds the mods.toml. */
    private static List<String> listClasses(URL toml) throws IOException, URISyntaxException {
        if ("jar".equals(toml.getProtocol())) {
            URL jarUrl = ((JarURLConnection) toml.openConnection()).getJarFileURL();
            return listJar(new File(jarUrl.toURI()));
        }
        return listDir(Paths.get(toml.toURI()).getParent().getParent());
    }

    private static List<String> listJar(File file) throws IOException {
        List<String> out = new ArrayList<>();
        try (JarFile jar = new JarFile(file)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement().getName();
                if (n.endsWith(".class") && !n.contains("-info")) {
                    out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            }
        }
        Collections.sort(out);
        return out;
    }

    private static List<String> listDir(Path root) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.isDirectory(root)) {
            return out;
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("-info")).forEach(p -> {
                String rel = root.relativize(p).toString();
                out.add(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'));
            });
        }
        Collections.sort(out);
        return out;
    }

    @Nullable
    private static Class<?> findModClass(List<String> classNames, ClassLoader loader) {
        for (String name : classNames) {
            try {
                Class<?> c = Class.forName(name, false, loader);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return c;
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // not loadable here: not the mod class
            }
        }
        return null;
    }

    /** Every class in the folders and jars of java.class.path. */
    private static List<String> listClassPath() throws IOException {
        List<String> out = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File f = new File(entry);
            if (entry.isEmpty()) {
                continue;
            } else if (f.isDirectory()) {
                out.addAll(listDir(f.toPath()));
            } else if (f.isFile() && f.getName().endsWith(".jar")) {
                out.addAll(listJar(f));
            }
        }
        return out;
    }

    private static void buildCreativeTabs() {
        for (CreativeModeTab tab : creativeTabs().values()) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        }
    }

    // ------------------------------------------------------------------ what was loaded

    public static String modId() {
        boot();
        return modId;
    }

    public static Object mod() {
        boot();
        return modInstance;
    }

    public static IEventBus modBus() {
        boot();
        return modBus;
    }

    public static IEventBus gameBus() {
        return MinecraftForge.EVENT_BUS;
    }

    /** Every @Mod.EventBusSubscriber class of the mod, with its bus and whether it joined it (CLIENT dist). */
    public static List<Subscriber> subscribers() {
        boot();
        return Collections.unmodifiableList(SUBSCRIBERS);
    }

    /** The creative mode tabs by id, in registration order. */
    public static Map<ResourceLocation, CreativeModeTab> creativeTabs() {
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.forKey(Registries.f_279569_);
        Map<ResourceLocation, CreativeModeTab> out = new LinkedHashMap<>();
        for (ResourceLocation id : tabs.getKeys()) {
            out.put(id, tabs.getValue(id));
        }
        return out;
    }

    // ------------------------------------------------------------------ server

    /** The integrated server (made on first use, after boot). */
    public static synchronized MinecraftServer server() {
        boot();
        if (server == null) {
            // Made on the calling thread and ticked only through tick(); the game's integrated
            // server runs on its own thread.
            server = new MinecraftServer();
            for (ServerLevel level : server.m_129785_()) {
                MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            }
        }
        return server;
    }

    /** The overworld of the server. */
    public static ServerLevel level() {
        return server().overworld();
    }

    /** A player joins the overworld at the given position. */
    public static ServerPlayer addPlayer(String name, double x, double y, double z) {
        return addPlayer(level(), name, x, y, z);
    }

    public static ServerPlayer addPlayer(ServerLevel level, String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, name, BlockPos.m_274561_(x, y, z));
        player.m_6027_(x, y, z);
        level.m_8834_(player);
        return player;
    }

    /**
     * One server tick: ServerTickEvent START; every level ticks (game time, its non-player entities);
     * each player of each level ticks between PlayerTickEvent START and END; ServerTickEvent END.
     */
    public static void tick() {
        MinecraftServer s = server();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, s));
        s.tickLevels();
        for (ServerLevel level : s.m_129785_()) {
            for (ServerPlayer player : level.m_6907_()) {
                tickPlayer(player);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, s));
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    private static void tickPlayer(Player player) {
        if (player.m_213877_()) {
            return;
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    // ------------------------------------------------------------------ client

    /** The client (its level and local player are set by {@link #connectClient}). */
    public static Minecraft client() {
        boot();
        return Minecraft.m_91087_();
    }

    /**
     * Joins the client to the server as the given player: a client level (made when there is none),
     * a local player with the same UUID, name and position in it, and the network link so packets
     * sent to the server come from that server player.
     */
    public static LocalPlayer connectClient(ServerPlayer serverPlayer) {
        Minecraft mc = client();
        if (mc.f_91073_ == null) {
            mc.f_91073_ = new ClientLevel();
        }
        if (mc.f_91074_ != null) {
            mc.f_91073_.removeEntity(mc.f_91074_);
        }
        LocalPlayer local = new LocalPlayer(mc.f_91073_, serverPlayer.getPlayerName());
        local.m_20084_(serverPlayer.m_20148_());
        local.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
        mc.f_91073_.addEntity(local);
        mc.f_91074_ = local;
        NetworkRegistry.connectClient(Host::serverPlayerOfClient);
        return local;
    }

    /** The server player the client's local player stands for, or null when not connected. */
    @Nullable
    public static ServerPlayer serverPlayerOfClient() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || server == null) {
            return null;
        }
        return server.m_6846_().m_11259_(mc.f_91074_.m_20148_());
    }

    /**
     * One client tick: ClientTickEvent START; the client level ticks its non-player entities; the
     * local player ticks between PlayerTickEvent START and END; ClientTickEvent END.
     */
    public static void clientTick() {
        Minecraft mc = client();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (mc.f_91073_ != null) {
            mc.f_91073_.tick();
        }
        if (mc.f_91074_ != null) {
            tickPlayer(mc.f_91074_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void clientTick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            clientTick();
        }
    }

    // ------------------------------------------------------------------ start command

    /** Loads the mod and prints what it registered. */
    /**
     * The data run: posts GatherDataEvent on the mod bus with a generator writing under out, then
     * runs every provider the mod added. Textures are checked on the class path.
     */
    public static DataGenerator runData(Path out) throws IOException {
        boot();
        DataGenerator generator = new DataGenerator(out);
        ExistingFileHelper helper = new ExistingFileHelper(List.of(), true);
        modBus.post(new GatherDataEvent(generator,
            CompletableFuture.completedFuture(HolderLookup.Provider.empty()), helper, true, true));
        generator.run();
        return generator;
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Paths.get(args[1]));
            System.out.println("Data run written under " + args[1]);
            return;
        }
        boot();
        System.out.println("Loaded mod " + modId + " (" + modInstance.getClass().getName() + ")");
        System.out.println();
        for (ResourceLocation registry : REGISTRY_ORDER) {
            ForgeRegistry<?> r = ForgeRegistries.forKey(ResourceKey.m_135788_(registry));
            List<ResourceLocation> ids = new ArrayList<>();
            for (ResourceLocation id : r.getKeys()) {
                if (id.m_135827_().equals(modId)) {
                    ids.add(id);
                }
            }
            if (ids.isEmpty()) {
                continue;
            }
            System.out.println("Registry " + registry + ": " + ids.size() + " entries");
            for (ResourceLocation id : ids) {
                System.out.println("  " + id);
            }
        }
        System.out.println();
        System.out.println("Living entity types (max health):");
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (!id.m_135827_().equals(modId)) {
                continue;
            }
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            if (DefaultAttributes.m_22301_(type)) {
                @SuppressWarnings("unchecked")
                AttributeSupplier attrs = DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) type);
                System.out.println("  " + id + "  " + attrs.m_22245_(Attributes.f_22276_));
            }
        }
        System.out.println();
        for (Map.Entry<ResourceLocation, CreativeModeTab> e : creativeTabs().entrySet()) {
            CreativeModeTab tab = e.getValue();
            System.out.println("Creative tab " + e.getKey() + " \"" + tab.m_40786_().getString() + "\", icon "
                + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()) + ", " + tab.m_261235_().size() + " items:");
            int i = 1;
            for (ItemStack stack : tab.m_261235_()) {
                System.out.println("  " + (i++) + ". " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            }
        }
        System.out.println();
        for (Map.Entry<ResourceLocation, SimpleChannel> e : NetworkRegistry.channels().entrySet()) {
            System.out.println("Network channel " + e.getKey() + " (version " + e.getValue().getVersion() + "):");
            e.getValue().messages().forEach((index, type) -> System.out.println("  " + index + ": " + type.getName()));
        }
        System.out.println();
        System.out.println("Event subscribers (dist CLIENT):");
        for (Subscriber s : SUBSCRIBERS) {
            System.out.println("  " + s.type().getName() + " -> " + s.bus() + " bus"
                + (s.registered() ? "" : " (not on this dist: " + s.dists() + ")"));
        }
    }
}
