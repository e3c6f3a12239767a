// Stand-in for NeoForge 21.1's mod loading and for the game's start: reads META-INF/neoforge.mods.toml, constructs
// the @Mod class, posts the mod bus events, and makes the server level (recipes from data/*/recipe/*.json) and
// the client that joins it.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;

    private ModLoader(Dist dist, Path configDir) throws ReflectiveOperationException, IOException {
        // Vanilla content is registered before any mod's.
        List.of(Items.AIR, RecipeType.SMELTING, RecipeSerializer.SMELTING_RECIPE);
        URL toml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
        Config modsToml;
        try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            modsToml = new TomlParser().parse(reader);
        }
        List<Config> mods = modsToml.get("mods");
        // Only the first mods entry is used, while NeoForge loads every mod the file lists.
        String modId = mods.get(0).get("modId");
        Class<?> modClass = findModClass(toml, modId);
        container = new ModContainer(modId, configDir);
        modClass.getConstructor(IEventBus.class, ModContainer.class, Dist.class)
                .newInstance(modBus, container, dist);
        modBus.start();
        // These events are posted in one pass right after the mod's constructor, without
        // NeoForge's separate loading stages.
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        if (dist.isClient()) modBus.post(new RegisterMenuScreensEvent());
    }

    public static ModLoader load(Dist dist) {
        return load(dist, Path.of("config"));
    }

    public static ModLoader load(Dist dist, Path configDir) {
        try {
            return new ModLoader(dist, configDir);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Failed to load the mod", e);
        }
    }

    /** Scans the classes beside the mods.toml for the one annotated @Mod with the declared id. */
    private static Class<?> findModClass(URL toml, String modId) throws IOException, ClassNotFoundException {
        String root = toml.toString().substring(0, toml.toString().length() - MODS_TOML.length());
        for (String path : list(new URL(root)).keySet()) {
            // Classes are loaded by name to read @Mod, where NeoForge finds the annotation in
            // scanned data without loading them, and nested classes are skipped.
            if (!path.endsWith(".class") || path.contains("$")) continue;
            Class<?> type = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false,
                    ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) return type;
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }

    /** Every file under dir in the classpath's folders (the mod runs from its classes), by path from dir, sorted. */
    public static Map<String, URL> resources(String dir) {
        Map<String, URL> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = ModLoader.class.getClassLoader().getResources(dir);
            while (roots.hasMoreElements()) found.putAll(list(roots.nextElement()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    private static Map<String, URL> list(URL root) throws IOException {
        Map<String, URL> found = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Path.of(root.toURI()))) {
            Path base = Path.of(root.toURI());
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                found.put(base.relativize(file).toString().replace('\\', '/'), file.toUri().toURL());
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        return found;
    }

    /** A server level whose recipes are every data/<namespace>/recipe/<name>.json that decodes. */
    public Level createServerLevel() {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        for (Map.Entry<String, URL> file : resources("data").entrySet()) {
            String[] parts = file.getKey().split("/");
            // Recipes in subfolders of recipe are skipped, unlike Minecraft, which reads them and
            // keeps the subfolder in the id.
            if (parts.length != 3 || !parts[1].equals("recipe") || !parts[2].endsWith(".json")) continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - 5));
            try (Reader reader = new InputStreamReader(file.getValue().openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(
                        ResourceLocation.parse(json.get("type").getAsString()));
                if (serializer == null) throw new IllegalArgumentException("Unknown recipe type " + json.get("type"));
                recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
            } catch (RuntimeException | IOException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        }
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(recipes);
        return new Level(manager);
    }

    /**
     * A client joins the server level: its recipes travel through each serializer's stream codec, and
     * Minecraft.getInstance() gets the client level and a client player in it.
     */
    public Level joinClient(Level server) {
        // Recipes pass through a buffer in the same process rather than a network packet sent to a
        // separate client.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        var recipes = server.getRecipeManager().getRecipes();
        for (RecipeHolder<?> holder : recipes) {
            buf.writeResourceLocation(holder.id());
            buf.writeResourceLocation(BuiltInRegistries.RECIPE_SERIALIZER.getKey(holder.value().getSerializer()));
            encode(buf, holder.value());
        }
        List<RecipeHolder<?>> received = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) {
            ResourceLocation id = buf.readResourceLocation();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(buf.readResourceLocation());
            received.add(new RecipeHolder<>(id, serializer.streamCodec().decode(buf)));
        }
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(received);
        Minecraft minecraft = Minecraft.getInstance();
        // No connection or login is made, and the client's fields are set directly.
        minecraft.level = Level.clientOf(server, manager);
        minecraft.player = new Player(minecraft.level);
        minecraft.screen = null;
        return minecraft.level;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> void encode(RegistryFriendlyByteBuf buf, T recipe) {
        ((RecipeSerializer<T>) recipe.getSerializer()).streamCodec().encode(buf, recipe);
    }
}
