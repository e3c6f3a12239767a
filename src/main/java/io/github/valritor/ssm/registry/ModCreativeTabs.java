/*
 * Registers a single creative-mode tab under the ssm namespace, with the crusher as its icon, that
 * lists the mod's machines and items. The DeferredRegister builds the tab lazily, only once
 * register has attached TABS to the mod event bus, so the item suppliers used inside are resolved
 * after item registration.
 */
package io.github.valritor.ssm.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "ssm");

    /**
     * The icon and displayItems lambdas call get on the item suppliers only when the tab is drawn
     * or filled, so no item is looked up while this class initialises.
     */
    public static final Supplier<CreativeModeTab> SSM_TAB = TABS.register("ssm_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.ssm"))
                    .icon(() -> new ItemStack(ModItems.CRUSHER.get()))
                    .displayItems((params, output) -> {
                        // Items appear in the tab in the order they are accepted here, and a newly
                        // added item is not shown until it is listed.
                        output.accept(ModItems.CRUSHER.get());
                        output.accept(ModItems.CRUSHED_IRON.get());
                        output.accept(ModItems.CRUSHED_GOLD.get());
                        output.accept(ModItems.CRUSHED_COPPER.get());
                        output.accept(ModItems.SAWMILL.get());
                        output.accept(ModItems.SAWDUST.get());
                        output.accept(ModItems.SMELTER.get());
                        output.accept(ModItems.COMBUSTION_GENERATOR.get());
                        output.accept(ModItems.SOLAR_PANEL.get());
                        output.accept(ModItems.SOLAR_GENERATOR.get());
                        output.accept(ModItems.WATER_WHEEL.get());
                        output.accept(ModItems.WIND_TURBINE.get());
                    })
                    .build()
    );

    /**
     * This must be called with the mod event bus during mod construction, or the tab is never
     * registered and SSM_TAB has nothing to return.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
