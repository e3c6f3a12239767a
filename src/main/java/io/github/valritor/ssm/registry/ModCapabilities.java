/*
 * Exposes the mod's block entities to neighbouring blocks and other mods through NeoForge
 * capabilities. register hooks registerCapabilities onto the mod bus. When that event fires, each
 * block entity type is mapped to the field that serves as its energy storage. The three machines
 * and the combustion generator also expose an item handler.
 */
package io.github.valritor.ssm.registry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ModCapabilities {

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModCapabilities::registerCapabilities);
    }

    /**
     * Every provider ignores ctx, the side being queried, so the same storage or handler is
     * returned for all faces and for a null side. The get() calls on ModBlockEntities run when the
     * event fires, which requires the types to be registered by then.
     */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Machine energy storage and inventory
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.CRUSHER.get(),
            (be, ctx) -> be.energyStorage
        );
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.CRUSHER.get(),
            (be, ctx) -> be.inventory
        );
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.SAWMILL.get(),
            (be, ctx) -> be.energyStorage
        );
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.SAWMILL.get(),
            (be, ctx) -> be.inventory
        );
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.SMELTER.get(),
            (be, ctx) -> be.energyStorage
        );
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.SMELTER.get(),
            (be, ctx) -> be.inventory
        );

        // Generators
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.COMBUSTION_GENERATOR.get(),
            (be, ctx) -> be.energyStorage
        );
        // The combustion generator's item capability is its fuelHandler, not an inventory. The
        // solar, water wheel and wind turbine entries register energy only.
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.COMBUSTION_GENERATOR.get(),
            (be, ctx) -> be.fuelHandler
        );
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.SOLAR_GENERATOR.get(),
            (be, ctx) -> be.energyStorage
        );
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.WATER_WHEEL.get(),
            (be, ctx) -> be.energyStorage
        );
        event.registerBlockEntity(
            Capabilities.EnergyStorage.BLOCK,
            ModBlockEntities.WIND_TURBINE.get(),
            (be, ctx) -> be.energyStorage
        );
    }
}
