/*
 * Registers seven blocks, three processing machines and four generators; each has a hardness and
 * blast resistance of 3.5 and drops only when mined with the correct tool. Each machine block gets
 * a factory that builds a ProcessingMachineBlockEntity from the matching ModBlockEntities type and
 * MachineConfigs entry, the same pairing that ModBlockEntities uses, so the two must stay in step.
 * Generator blocks instead receive their block entity constructor and static tick method.
 */
package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.generator.CombustionGeneratorBlockEntity;
import io.github.valritor.ssm.generator.GeneratorBlock;
import io.github.valritor.ssm.generator.SolarGeneratorBlockEntity;
import io.github.valritor.ssm.generator.WaterWheelBlockEntity;
import io.github.valritor.ssm.generator.WindTurbineBlockEntity;
import io.github.valritor.ssm.machine.MachineConfigs;
import io.github.valritor.ssm.machine.ProcessingMachineBlock;
import io.github.valritor.ssm.machine.ProcessingMachineBlockEntity;
import io.github.valritor.ssm.ref.RefStrings;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, RefStrings.MODID);
    /**
     * ModBlockEntities.CRUSHER.get() is called only when a block entity is created, so the block
     * itself can be constructed before the block entity type is registered.
     */
    public static final Supplier<ProcessingMachineBlock> CRUSHER = BLOCKS.register("crusher",
        () -> new ProcessingMachineBlock((pos, state) ->
            new ProcessingMachineBlockEntity(ModBlockEntities.CRUSHER.get(), pos, state, MachineConfigs.CRUSHER),
            BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops()
        )
    );
    public static final Supplier<ProcessingMachineBlock> SAWMILL = BLOCKS.register("sawmill",
        () -> new ProcessingMachineBlock((pos, state) ->
            new ProcessingMachineBlockEntity(ModBlockEntities.SAWMILL.get(), pos, state, MachineConfigs.SAWMILL),
            BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops()
        )
    );
    public static final Supplier<ProcessingMachineBlock> SMELTER = BLOCKS.register("smelter",
        () -> new ProcessingMachineBlock((pos, state) ->
            new ProcessingMachineBlockEntity(ModBlockEntities.SMELTER.get(), pos, state, MachineConfigs.SMELTER),
            BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops()
        )
    );
    /**
     * Only the combustion generator passes the extra function that reads the entity's fuelHandler
     * field; the other three generators use the form without it.
     */
    public static final Supplier<GeneratorBlock<CombustionGeneratorBlockEntity>> COMBUSTION_GENERATOR = BLOCKS.register("combustion_generator",
        () -> new GeneratorBlock<>(CombustionGeneratorBlockEntity::new, CombustionGeneratorBlockEntity::tick, be -> be.fuelHandler, BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops())
    );
    public static final Supplier<GeneratorBlock<SolarGeneratorBlockEntity>> SOLAR_GENERATOR = BLOCKS.register("solar_generator",
        () -> new GeneratorBlock<>(SolarGeneratorBlockEntity::new, SolarGeneratorBlockEntity::tick, BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops())
    );
    public static final Supplier<GeneratorBlock<WaterWheelBlockEntity>> WATER_WHEEL = BLOCKS.register("water_wheel",
        () -> new GeneratorBlock<>(WaterWheelBlockEntity::new, WaterWheelBlockEntity::tick, BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops())
    );
    public static final Supplier<GeneratorBlock<WindTurbineBlockEntity>> WIND_TURBINE = BLOCKS.register("wind_turbine",
        () -> new GeneratorBlock<>(WindTurbineBlockEntity::new, WindTurbineBlockEntity::tick, BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops())
    );

    /**
     * The mod event bus must be passed here so that the deferred blocks are created during
     * registration.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
