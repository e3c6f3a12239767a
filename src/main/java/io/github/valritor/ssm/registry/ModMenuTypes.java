/*
 * Declares the menu types for the machine and generator screens under the ssm namespace. Each type
 * is created through IMenuTypeExtension.create, whose factory receives the buffer of extra data
 * written when the menu is opened. The factory passes that buffer, along with the menu's own type,
 * to the menu class. Crusher, sawmill and smelter share the ProcessingMachineMenu class but are
 * separate types, so each machine keeps its own menu id. Like the other registries, these types
 * exist only after register attaches MENU_TYPES to the mod event bus.
 */
package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.generator.CombustionGeneratorMenu;
import io.github.valritor.ssm.generator.SolarGeneratorMenu;
import io.github.valritor.ssm.generator.WaterWheelMenu;
import io.github.valritor.ssm.generator.WindTurbineMenu;
import io.github.valritor.ssm.machine.ProcessingMachineMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(BuiltInRegistries.MENU, "ssm");

    /**
     * The factory refers to its own field through the class name because Java rejects a
     * simple-name self-reference in a field initializer. The lambda only calls get when a menu is
     * opened, which happens after the field has been assigned and the type registered.
     */
    public static final Supplier<MenuType<ProcessingMachineMenu>> CRUSHER =
            MENU_TYPES.register("crusher", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new ProcessingMachineMenu(ModMenuTypes.CRUSHER.get(), containerId, inv, buf)));

    public static final Supplier<MenuType<ProcessingMachineMenu>> SAWMILL =
            MENU_TYPES.register("sawmill", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new ProcessingMachineMenu(ModMenuTypes.SAWMILL.get(), containerId, inv, buf)));

    public static final Supplier<MenuType<ProcessingMachineMenu>> SMELTER =
            MENU_TYPES.register("smelter", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new ProcessingMachineMenu(ModMenuTypes.SMELTER.get(), containerId, inv, buf)));

    /**
     * Each generator has its own menu class but receives the same arguments as the processing
     * machines: its type, the container id, the player inventory and the opening buffer.
     */
    public static final Supplier<MenuType<CombustionGeneratorMenu>> COMBUSTION_GENERATOR =
            MENU_TYPES.register("combustion_generator", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new CombustionGeneratorMenu(ModMenuTypes.COMBUSTION_GENERATOR.get(), containerId, inv, buf)));

    public static final Supplier<MenuType<SolarGeneratorMenu>> SOLAR_GENERATOR =
            MENU_TYPES.register("solar_generator", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new SolarGeneratorMenu(ModMenuTypes.SOLAR_GENERATOR.get(), containerId, inv, buf)));

    public static final Supplier<MenuType<WaterWheelMenu>> WATER_WHEEL =
            MENU_TYPES.register("water_wheel", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new WaterWheelMenu(ModMenuTypes.WATER_WHEEL.get(), containerId, inv, buf)));

    public static final Supplier<MenuType<WindTurbineMenu>> WIND_TURBINE =
            MENU_TYPES.register("wind_turbine", () -> IMenuTypeExtension.create(
                    (containerId, inv, buf) -> new WindTurbineMenu(ModMenuTypes.WIND_TURBINE.get(), containerId, inv, buf)));

    /**
     * Until this runs on the mod event bus, none of the menu types above is registered, and their
     * suppliers have nothing to return.
     */
    public static void register(IEventBus bus) {
        MENU_TYPES.register(bus);
    }
}
