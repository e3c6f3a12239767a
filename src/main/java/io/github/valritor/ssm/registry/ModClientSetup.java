/*
 * Binds each menu type to the screen that draws it on the client. register adds registerScreens as
 * a listener on the mod bus. When the event fires, each of the seven menu types from ModMenuTypes
 * is paired with a factory that builds its screen from the menu, the player inventory and the
 * title as the menu opens.
 */
package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.generator.CombustionGeneratorScreen;
import io.github.valritor.ssm.generator.SolarGeneratorScreen;
import io.github.valritor.ssm.generator.WaterWheelScreen;
import io.github.valritor.ssm.generator.WindTurbineScreen;
import io.github.valritor.ssm.machine.ProcessingMachineScreen;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ModClientSetup {

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModClientSetup::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        // Each menu type's generic type gives its screen the matching menu class.
        event.register(ModMenuTypes.CRUSHER.get(), (menu, inv, title) ->
            new ProcessingMachineScreen(menu, inv, title));
        event.register(ModMenuTypes.SAWMILL.get(), (menu, inv, title) ->
            new ProcessingMachineScreen(menu, inv, title));
        event.register(ModMenuTypes.SMELTER.get(), (menu, inv, title) ->
            new ProcessingMachineScreen(menu, inv, title));
        // Each generator menu type pairs with its own screen class.
        event.register(ModMenuTypes.COMBUSTION_GENERATOR.get(), (menu, inv, title) ->
            new CombustionGeneratorScreen(menu, inv, title));
        event.register(ModMenuTypes.SOLAR_GENERATOR.get(), (menu, inv, title) ->
            new SolarGeneratorScreen(menu, inv, title));
        event.register(ModMenuTypes.WATER_WHEEL.get(), (menu, inv, title) ->
            new WaterWheelScreen(menu, inv, title));
        event.register(ModMenuTypes.WIND_TURBINE.get(), (menu, inv, title) ->
            new WindTurbineScreen(menu, inv, title));
    }
}
