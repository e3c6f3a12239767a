// Stand-in for Minecraft 1.21.1's Component: text that resolves translation keys through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModLoader;

public interface Component {
    String getString();

    /** An unknown key shows as itself, as in Minecraft. */
    static Component translatable(String key) {
        return () -> Language.TRANSLATIONS.getOrDefault(key, key);
    }

    final class Language {
        static final Map<String, String> TRANSLATIONS = new HashMap<>(Map.of("container.inventory", "Inventory"));

        static {
            // Only en_us files are read, unlike Minecraft, which also loads the language the
            // player picked.
            for (Map.Entry<String, URL> file : ModLoader.resources("assets").entrySet()) {
                if (!file.getKey().endsWith("/lang/en_us.json")) continue;
                try (Reader reader = new InputStreamReader(file.getValue().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject lang = JsonParser.parseReader(reader).getAsJsonObject();
                    lang.entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        private Language() {
        }
    }
}
