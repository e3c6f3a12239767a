/*
 * Registers the block entity types for three processing machines and four generators under the mod
 * namespace. Each type is built lazily by a supplier that pairs a block entity factory with the
 * one block it may live in. The three machine types all create ProcessingMachineBlockEntity and
 * are told apart only by their type and the MachineConfigs entry passed in. None of these entries
 * exist until register is called with the mod event bus.
 */
package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.generator.CombustionGeneratorBlockEntity;
import io.github.valritor.ssm.generator.SolarGeneratorBlockEntity;
import io.github.valritor.ssm.generator.WaterWheelBlockEntity;
import io.github.valritor.ssm.generator.WindTurbineBlockEntity;
import io.github.valritor.ssm.machine.MachineConfigs;
import io.github.valritor.ssm.machine.ProcessingMachineBlockEntity;
import io.github.valritor.ssm.ref.RefStrings;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, RefStrings.MODID);
    /**
     * The factory reaches CRUSHER through the class name because Java rejects a simple-name
     * self-reference inside a field's own initializer. Its get() runs only when a block entity is
     * created, after the type is registered. build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<ProcessingMachineBlockEntity>> CRUSHER = BLOCK_ENTITIES.register("crusher",
        () -> BlockEntityType.Builder.of(
            (pos, state) -> new ProcessingMachineBlockEntity(ModBlockEntities.CRUSHER.get(), pos, state, MachineConfigs.CRUSHER),
            ModBlocks.CRUSHER.get()
        ).build(null)
    );
    public static final Supplier<BlockEntityType<ProcessingMachineBlockEntity>> SAWMILL = BLOCK_ENTITIES.register("sawmill",
        () -> BlockEntityType.Builder.of(
            (pos, state) -> new ProcessingMachineBlockEntity(ModBlockEntities.SAWMILL.get(), pos, state, MachineConfigs.SAWMILL),
            ModBlocks.SAWMILL.get()
        ).build(null)
    );
    public static final Supplier<BlockEntityType<ProcessingMachineBlockEntity>> SMELTER = BLOCK_ENTITIES.register("smelter",
        () -> BlockEntityType.Builder.of(
            (pos, state) -> new ProcessingMachineBlockEntity(ModBlockEntities.SMELTER.get(), pos, state, MachineConfigs.SMELTER),
            ModBlocks.SMELTER.get()
        ).build(null)
    );
    /**
     * Generator constructors take only position and state, so they serve directly as factories and
     * receive no config.
     */
    public static final Supplier<BlockEntityType<CombustionGeneratorBlockEntity>> COMBUSTION_GENERATOR = BLOCK_ENTITIES.register("combustion_generator",
        () -> BlockEntityType.Builder.of(CombustionGeneratorBlockEntity::new, ModBlocks.COMBUSTION_GENERATOR.get()).build(null)
    );
    public static final Supplier<BlockEntityType<SolarGeneratorBlockEntity>> SOLAR_GENERATOR = BLOCK_ENTITIES.register("solar_generator",
        () -> BlockEntityType.Builder.of(SolarGeneratorBlockEntity::new, ModBlocks.SOLAR_GENERATOR.get()).build(null)
    );
    public static final Supplier<BlockEntityType<WaterWheelBlockEntity>> WATER_WHEEL = BLOCK_ENTITIES.register("water_wheel",
        () -> BlockEntityType.Builder.of(WaterWheelBlockEntity::new, ModBlocks.WATER_WHEEL.get()).build(null)
    );
    public static final Supplier<BlockEntityType<WindTurbineBlockEntity>> WIND_TURBINE = BLOCK_ENTITIES.register("wind_turbine",
        () -> BlockEntityType.Builder.of(WindTurbineBlockEntity::new, ModBlocks.WIND_TURBINE.get()).build(null)
    );

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
