package io.github.valritor.ssm;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.ref.RefStrings;
import io.github.valritor.ssm.registry.ModBlockEntities;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModCapabilities;
import io.github.valritor.ssm.registry.ModClientSetup;
import io.github.valritor.ssm.registry.ModCreativeTabs;
import io.github.valritor.ssm.registry.ModItems;
import io.github.valritor.ssm.registry.ModMenuTypes;
import io.github.valritor.ssm.registry.ModRecipes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Mod entry point; hooks every registry onto the mod bus and registers the common config.
 */
@Mod(RefStrings.MODID)
public class SsmMod {

    /**
     * NeoForge builds this once at load and passes the mod bus, the container and the physical
     * side.
     */
    public SsmMod(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModCapabilities.register(modEventBus);
        // Screens exist only on the client; a dedicated server must not load them.
        if (dist.isClient()) {
            ModClientSetup.register(modEventBus);
        }

        // Every block entity constructor reads SsmConfig values, so this common config must be
        // registered on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, SsmConfig.SPEC);
    }
}
