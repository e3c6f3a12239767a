package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.generator.CombustionGeneratorMenu;
import io.github.valritor.ssm.generator.CombustionGeneratorScreen;
import io.github.valritor.ssm.generator.SolarGeneratorMenu;
import io.github.valritor.ssm.generator.SolarGeneratorScreen;
import io.github.valritor.ssm.generator.WaterWheelMenu;
import io.github.valritor.ssm.generator.WaterWheelScreen;
import io.github.valritor.ssm.generator.WindTurbineMenu;
import io.github.valritor.ssm.generator.WindTurbineScreen;
import io.github.valritor.ssm.machine.ProcessingMachineMenu;
import io.github.valritor.ssm.machine.ProcessingMachineScreen;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-only setup; screens must not be registered on a dedicated server.
 */
public class ModClientSetup {

    /**
     * Listens on the mod bus for the screen registration event.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModClientSetup::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        // The cast assumes the menu type was built with a ProcessingMachineMenu; a mismatch fails
        // with a ClassCastException when the screen opens.
        event.register(ModMenuTypes.CRUSHER.get(), (menu, inv, title) ->
            new ProcessingMachineScreen((ProcessingMachineMenu) menu, inv, title));
        event.register(ModMenuTypes.SAWMILL.get(), (menu, inv, title) ->
            new ProcessingMachineScreen((ProcessingMachineMenu) menu, inv, title));
        event.register(ModMenuTypes.SMELTER.get(), (menu, inv, title) ->
            new ProcessingMachineScreen((ProcessingMachineMenu) menu, inv, title));
        // Each generator menu type pairs with its own screen class and cast.
        event.register(ModMenuTypes.COMBUSTION_GENERATOR.get(), (menu, inv, title) ->
            new CombustionGeneratorScreen((CombustionGeneratorMenu) menu, inv, title));
        event.register(ModMenuTypes.SOLAR_GENERATOR.get(), (menu, inv, title) ->
            new SolarGeneratorScreen((SolarGeneratorMenu) menu, inv, title));
        event.register(ModMenuTypes.WATER_WHEEL.get(), (menu, inv, title) ->
            new WaterWheelScreen((WaterWheelMenu) menu, inv, title));
        event.register(ModMenuTypes.WIND_TURBINE.get(), (menu, inv, title) ->
            new WindTurbineScreen((WindTurbineMenu) menu, inv, title));
    }
}
