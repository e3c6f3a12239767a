// Stand-in for Minecraft 1.21.1's Items: the vanilla items that the mod's data and the runs name, with their burn times.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    static final Map<Item, Integer> BURN_TIMES = new HashMap<>();

    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item RAW_GOLD = register("raw_gold", new Item(new Item.Properties()));
    public static final Item RAW_COPPER = register("raw_copper", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item COPPER_INGOT = register("copper_ingot", new Item(new Item.Properties()));
    /**
     * These are plain items here, not block items as in Minecraft.
     */
    public static final Item OAK_LOG = register("oak_log", new Item(new Item.Properties()));
    public static final Item OAK_PLANKS = register("oak_planks", new Item(new Item.Properties()));

    static {
        // Only coal and these woods' logs and planks burn here; sticks, lava buckets and other
        // vanilla fuels give 0, unlike Minecraft.
        BURN_TIMES.put(COAL, 1600);
        for (String wood : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry")) {
            for (String kind : List.of("_log", "_planks")) {
                ResourceLocation id = ResourceLocation.withDefaultNamespace(wood + kind);
                Item item = BuiltInRegistries.ITEM.get(id);
                BURN_TIMES.put(item != null ? item : register(wood + kind, new Item(new Item.Properties())), 300);
            }
        }
    }

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
