// Stand-in for Minecraft 1.21.1's Ingredient: a list of items, written in JSON as {"item": id}.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = json -> {
        // Only the {"item": id} form is read; tags and arrays of choices, which Minecraft also
        // accepts, fail here.
        if (!json.isJsonObject() || !json.getAsJsonObject().has("item")) {
            throw new IllegalArgumentException("No key item in " + json);
        }
        String id = json.getAsJsonObject().get("item").getAsString();
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + id);
        return new Ingredient(List.of(item));
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeVarInt(ingredient.items.size());
                ingredient.items.forEach(item -> buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item)));
            },
            buf -> {
                List<Item> items = new ArrayList<>();
                for (int i = buf.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.get(buf.readResourceLocation()));
                return new Ingredient(items);
            });

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items.contains(stack.getItem());
    }

    public ItemStack[] getItems() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }
}
