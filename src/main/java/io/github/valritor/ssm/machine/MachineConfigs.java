/*
 * Defines the crusher, smelter and sawmill configurations, each pairing a recipe lookup with
 * config-backed energy and timing suppliers and a registered menu type. The crusher and sawmill
 * match mod recipe types and let a recipe override its tick count. The smelter reuses vanilla
 * smelting recipes with a flat configured time.
 */
package io.github.valritor.ssm.machine;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.registry.ModMenuTypes;
import io.github.valritor.ssm.registry.ModRecipes;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;

public class MachineConfigs {

    /**
     * A non-negative override from the matched recipe wins, otherwise the configured crusher time
     * is used. For example, an override of 100 gives 100 ticks, while the default of -1 falls back
     * to the config value. The crusher has two output slots.
     */
    public static final MachineConfig CRUSHER = new MachineConfig(
        "crusher",
        (level, input) -> level.getRecipeManager()
            .getRecipeFor(ModRecipes.CRUSHING_TYPE.get(), new SingleRecipeInput(input), level)
            .map(h -> new MachineRecipeResult(
                h.value().getResults(level.registryAccess()),
                h.value().getProcessTicksOverride() >= 0
                    ? h.value().getProcessTicksOverride()
                    : SsmConfig.CRUSHER_PROCESS_TICKS.get())),
        2,
        SsmConfig.CRUSHER_CAPACITY::get,
        SsmConfig.CRUSHER_ENERGY_PER_TICK::get,
        SsmConfig.CRUSHER_PROCESS_TICKS::get,
        ModMenuTypes.CRUSHER);

    public static final MachineConfig SMELTER = new MachineConfig(
        "smelter",
        (level, input) -> {
            // The same input wrapper is used for matching and for assemble. Empty assembled stacks
            // are filtered out, so the lookup reports no recipe and the processing state resets
            // progress.
            var recipeInput = new SingleRecipeInput(input);
            return level.getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, recipeInput, level)
                .map(h -> h.value().assemble(recipeInput, level.registryAccess()))
                .filter(s -> !s.isEmpty())
                .map(s -> SmelterAdapter.toMachineResult(s, SsmConfig.SMELTER_PROCESS_TICKS.get()));
        },
        1,
        SsmConfig.SMELTER_CAPACITY::get,
        SsmConfig.SMELTER_ENERGY_PER_TICK::get,
        SsmConfig.SMELTER_PROCESS_TICKS::get,
        ModMenuTypes.SMELTER);

    /**
     * Follows the crusher's pattern, using the sawing recipe type and the sawmill config values.
     */
    public static final MachineConfig SAWMILL = new MachineConfig(
        "sawmill",
        (level, input) -> level.getRecipeManager()
            .getRecipeFor(ModRecipes.SAWING_TYPE.get(), new SingleRecipeInput(input), level)
            .map(h -> new MachineRecipeResult(
                h.value().getResults(level.registryAccess()),
                h.value().getProcessTicksOverride() >= 0
                    ? h.value().getProcessTicksOverride()
                    : SsmConfig.SAWMILL_PROCESS_TICKS.get())),
        2,
        SsmConfig.SAWMILL_CAPACITY::get,
        SsmConfig.SAWMILL_ENERGY_PER_TICK::get,
        SsmConfig.SAWMILL_PROCESS_TICKS::get,
        ModMenuTypes.SAWMILL);
}
