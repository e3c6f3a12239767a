/*
 * The first test loads the mod on the client without starting a level. It checks how many entries
 * the mod adds to each registry, that its config is attached, and that each menu has a screen. It
 * then places every block and checks which capabilities each one exposes. The second test loads
 * the mod on the dedicated server and checks that no screen is registered there.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModMenuTypes;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {

    @TempDir
    Path config;

    private static long ssmEntries(Registry<?> registry) {
        // This counts only the ids in the "ssm" namespace. The game's own entries in a registry
        // are left out.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("ssm")).count();
    }

    @Test
    void loadedOnTheClientTheModFillsItsRegistersCapabilitiesScreensAndConfig() {
        ModLoader loader = ModLoader.load(Dist.CLIENT, config);

        // There is one count for each registry, in the order REGISTRIES yields them. Adding a
        // registry or changing that order shifts every position in the expected list.
        assertEquals(List.of(7L, 12L, 7L, 7L, 2L, 2L, 1L),
                BuiltInRegistries.REGISTRIES.stream().map(LoadingTest::ssmEntries).toList());
        // The mod's first registered config must be the one built from SsmConfig.SPEC.
        assertSame(SsmConfig.SPEC, loader.container.getConfigs().get(0).getSpec());
        List<Supplier<? extends MenuType<?>>> menus = List.of(ModMenuTypes.CRUSHER, ModMenuTypes.SAWMILL,
                ModMenuTypes.SMELTER, ModMenuTypes.COMBUSTION_GENERATOR, ModMenuTypes.SOLAR_GENERATOR,
                ModMenuTypes.WATER_WHEEL, ModMenuTypes.WIND_TURBINE);
        // The menu types come out of the same load, so a menu without a screen constructor fails
        // here.
        menus.forEach(menu -> assertNotNull(MenuScreens.getConstructor(menu.get())));

        // These checks need only the server level and no client, so the client is never joined.
        Level level = loader.createServerLevel();
        List<Supplier<? extends Block>> blocks = List.of(ModBlocks.CRUSHER, ModBlocks.SAWMILL, ModBlocks.SMELTER,
                ModBlocks.COMBUSTION_GENERATOR, ModBlocks.SOLAR_GENERATOR, ModBlocks.WATER_WHEEL,
                ModBlocks.WIND_TURBINE);
        for (int i = 0; i < blocks.size(); i++) {
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            Host.place(level, pos, blocks.get(i));
            assertNotNull(Host.energy(level, pos));
            // Machines and the combustion generator hold items; the other generators do not.
            assertEquals(i < 4, Host.items(level, pos) != null);
        }
    }

    @Test
    void loadedOnTheServerTheModRegistersNoScreen() {
        ModLoader loader = ModLoader.load(Dist.DEDICATED_SERVER, config);
        // The event is posted by hand. Any screen handler that listens regardless of dist would
        // then still fire and register a screen.
        loader.modBus.post(new RegisterMenuScreensEvent());

        assertNull(MenuScreens.getConstructor(ModMenuTypes.CRUSHER.get()));
    }
}
