/*
 * Runs a generator block entity that adds energy only while water is next to it, using the storage
 * in GeneratorBlockEntity. The static tick runs on the server only. It reads the six neighbouring
 * fluid states, generates at the configured rate when water is found, records whether generation
 * happened, then pushes energy outward. containerData exposes stored energy and capacity as low
 * and high halves plus the current rate, and WaterWheelMenu syncs these to the client.
 */
package io.github.valritor.ssm.generator;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.registry.ModBlockEntities;
import io.github.valritor.ssm.registry.ModMenuTypes;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WaterWheelBlockEntity extends GeneratorBlockEntity {

    private boolean currentlyGenerating;
    private int currentRate;

    /**
     * The index layout (0-1 energy, 2-3 capacity, 4 rate) and the count of five must match
     * WaterWheelMenu's getters and its SimpleContainerData(5).
     */
    public final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> energyLo();
                case 1 -> energyHi();
                case 2 -> capacityLo();
                case 3 -> capacityHi();
                case 4 -> currentRate;
                default -> 0;
            };
        }

        // Writes are ignored, so synced values can never change the block entity's state.
        @Override
        public void set(int index, int value) {
            // read-only
        }

        @Override
        public int getCount() {
            return 5;
        }
    };

    public WaterWheelBlockEntity(BlockPos pos, BlockState state) {
        // Capacity and max output are read from config once, when the block entity is created,
        // while the tick reads its config values on every call.
        super(ModBlockEntities.WATER_WHEEL.get(), pos, state,
                SsmConfig.WATER_WHEEL_CAPACITY.get(),
                SsmConfig.WATER_WHEEL_MAX_OUTPUT.get());
    }

    public boolean isGenerating() {
        return currentlyGenerating;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ssm.water_wheel");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new WaterWheelMenu(ModMenuTypes.WATER_WHEEL.get(), id, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WaterWheelBlockEntity be) {
        // Generation and output happen only in the server level. The client copy receives its
        // values through the menu instead.
        if (level.isClientSide()) return;

        boolean adjacentWater = AdjacentWaterCheck.hasAdjacentWater(
                Arrays.stream(Direction.values())
                        .map(dir -> level.getFluidState(pos.relative(dir)))
                        .toList()
        );

        // The && short-circuits: without adjacent water, generateAndMarkChanged is not called at
        // all. Otherwise its boolean result sets the generating flag.
        be.currentlyGenerating = adjacentWater && be.generateAndMarkChanged(SsmConfig.WATER_WHEEL_GENERATION_RATE.get());
        // The reported rate is the configured rate while generating and 0 otherwise, which the
        // screen shows as idle.
        be.currentRate = be.currentlyGenerating ? SsmConfig.WATER_WHEEL_GENERATION_RATE.get() : 0;

        // Called on every server tick, whether or not anything was generated, with the configured
        // max output as the limit.
        be.pushEnergyToNeighbors(level, pos, SsmConfig.WATER_WHEEL_MAX_OUTPUT.get());
    }
}
