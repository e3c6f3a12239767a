/*
 * Declares the mod's items under the ssm namespace. Some are plain ingredient items with default
 * properties, and the rest are block items that place the machine blocks held in ModBlocks. Each
 * field is a supplier returned by the DeferredRegister. The item itself is only constructed when
 * the item registry event fires, after register has attached ITEMS to the mod event bus, so
 * calling get on any field earlier has no registered item to return.
 */
package io.github.valritor.ssm.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "ssm");

    /**
     * The registry name given here becomes the item id, such as ssm:crushed_iron, which models,
     * lang entries and recipes refer to.
     */
    public static final Supplier<Item> CRUSHED_IRON =
            ITEMS.register("crushed_iron", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> CRUSHED_GOLD =
            ITEMS.register("crushed_gold", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> CRUSHED_COPPER =
            ITEMS.register("crushed_copper", () -> new Item(new Item.Properties()));

    /**
     * Unlike SOLAR_GENERATOR, this is a plain item with no block to place.
     */
    public static final Supplier<Item> SOLAR_PANEL =
            ITEMS.register("solar_panel", () -> new Item(new Item.Properties()));

    /**
     * ModBlocks.CRUSHER.get sits inside the factory lambda, so the block is looked up only during
     * item registration. The block must therefore already be registered by that point.
     */
    public static final Supplier<Item> CRUSHER =
            ITEMS.register("crusher", () -> new BlockItem(ModBlocks.CRUSHER.get(), new Item.Properties()));

    public static final Supplier<Item> SAWDUST =
            ITEMS.register("sawdust", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> SAWMILL =
            ITEMS.register("sawmill", () -> new BlockItem(ModBlocks.SAWMILL.get(), new Item.Properties()));

    public static final Supplier<Item> SMELTER =
            ITEMS.register("smelter", () -> new BlockItem(ModBlocks.SMELTER.get(), new Item.Properties()));

    public static final Supplier<Item> COMBUSTION_GENERATOR =
            ITEMS.register("combustion_generator", () -> new BlockItem(ModBlocks.COMBUSTION_GENERATOR.get(), new Item.Properties()));

    public static final Supplier<Item> SOLAR_GENERATOR =
            ITEMS.register("solar_generator", () -> new BlockItem(ModBlocks.SOLAR_GENERATOR.get(), new Item.Properties()));

    public static final Supplier<Item> WATER_WHEEL =
            ITEMS.register("water_wheel", () -> new BlockItem(ModBlocks.WATER_WHEEL.get(), new Item.Properties()));

    public static final Supplier<Item> WIND_TURBINE =
            ITEMS.register("wind_turbine", () -> new BlockItem(ModBlocks.WIND_TURBINE.get(), new Item.Properties()));

    /**
     * ModCreativeTabs reads these suppliers, so ITEMS must be registered on the same bus for the
     * tab's entries to exist.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
