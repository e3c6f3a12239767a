// Stand-in for Minecraft 1.21.1's ItemStack (with NeoForge's getBurnTime): an item and a count, no components.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    /** {"id": item}, one of it; an unknown or air item fails. */
    public static final Codec<ItemStack> STRICT_CODEC = json -> {
        var object = json.getAsJsonObject();
        if (!object.has("id")) throw new IllegalArgumentException("No key id in " + object);
        // Any count key is ignored and the stack always holds one; Minecraft reads count, with a
        // default of 1.
        ItemStack stack = new ItemStack(byId(object.get("id").getAsString()));
        if (stack.isEmpty()) throw new IllegalArgumentException("Empty item stack: " + object);
        return stack;
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                // An empty stack goes out as count 0 and decodes to EMPTY; Minecraft's
                // STREAM_CODEC throws on empty stacks both ways.
                buf.writeVarInt(stack.getCount());
                if (!stack.isEmpty()) buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.item));
            },
            buf -> {
                int count = buf.readVarInt();
                return count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(buf.readResourceLocation()), count);
            });

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    static Item byId(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + id);
        return item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public int getMaxStackSize() {
        // Always 64 here; in Minecraft it depends on the item.
        return 64;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    /** NeoForge's fuel lookup: vanilla burn times, 0 for anything that is not fuel. */
    public int getBurnTime(RecipeType<?> recipeType) {
        return isEmpty() ? 0 : Items.BURN_TIMES.getOrDefault(item, 0);
    }

    public Tag save(HolderLookup.Provider registries, CompoundTag tag) {
        // An empty stack is written as air with count 0, whereas Minecraft throws on saving an
        // empty stack.
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", getCount());
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
        return item == null ? EMPTY : new ItemStack(item, tag.getInt("count"));
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
