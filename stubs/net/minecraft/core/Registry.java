// Stand-in for Minecraft 1.21.1's Registry: ids to values in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    /** A new game start may register an id again; the newer value replaces the older one. */
    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        // Minecraft's registry rejects a duplicate id; this one replaces the older value.
        T old = registry.byId.put(id, value);
        if (old != null) registry.byValue.remove(old);
        registry.byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
