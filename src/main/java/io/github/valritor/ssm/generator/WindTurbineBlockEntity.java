/*
 * Runs a generator block entity that adds energy only when WindExposureCheck finds it exposed,
 * using GeneratorBlockEntity's storage. On each server tick, it gathers the six neighbouring block
 * states, tests them against the configured minimum height and minimum free-neighbour count,
 * generates at the configured rate when exposed, and then pushes energy outward. containerData
 * provides the five values that WindTurbineMenu syncs to the client.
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

public class WindTurbineBlockEntity extends GeneratorBlockEntity {

    private boolean currentlyGenerating;
    private int currentRate;

    /**
     * Index layout: 0-1 hold the energy halves, 2-3 the capacity halves and 4 the rate. This must
     * stay in step with WindTurbineMenu's getters and its SimpleContainerData(5).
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

        // Writes are ignored, so the synced view is read-only.
        @Override
        public void set(int index, int value) {
            // read-only
        }

        @Override
        public int getCount() {
            return 5;
        }
    };

    public WindTurbineBlockEntity(BlockPos pos, BlockState state) {
        // Capacity and max output come from config once, at construction.
        super(ModBlockEntities.WIND_TURBINE.get(), pos, state,
                SsmConfig.WIND_TURBINE_CAPACITY.get(),
                SsmConfig.WIND_TURBINE_MAX_OUTPUT.get());
    }

    public boolean isGenerating() {
        return currentlyGenerating;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ssm.wind_turbine");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new WindTurbineMenu(ModMenuTypes.WIND_TURBINE.get(), id, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WindTurbineBlockEntity be) {
        // Nothing runs on the client level.
        if (level.isClientSide()) return;

        // For example, with a minimum of 3 free neighbours, a turbine at or above the minimum
        // height with 4 air neighbours is exposed. Below the minimum height it is not exposed,
        // whatever its neighbours are.
        boolean exposed = WindExposureCheck.isExposed(
                pos.getY(),
                SsmConfig.WIND_TURBINE_MIN_HEIGHT.get(),
                Arrays.stream(Direction.values())
                        .map(dir -> level.getBlockState(pos.relative(dir)))
                        .toList(),
                SsmConfig.WIND_TURBINE_MIN_FREE_NEIGHBORS.get());

        // When the turbine is not exposed, the && skips generateAndMarkChanged entirely; otherwise
        // that call's boolean result sets the flag.
        be.currentlyGenerating = exposed && be.generateAndMarkChanged(SsmConfig.WIND_TURBINE_GENERATION_RATE.get());
        // Reports the configured rate only while generating, and 0 otherwise.
        be.currentRate = be.currentlyGenerating ? SsmConfig.WIND_TURBINE_GENERATION_RATE.get() : 0;

        // Runs on every server tick, even when idle, limited by the configured max output.
        be.pushEnergyToNeighbors(level, pos, SsmConfig.WIND_TURBINE_MAX_OUTPUT.get());
    }
}
