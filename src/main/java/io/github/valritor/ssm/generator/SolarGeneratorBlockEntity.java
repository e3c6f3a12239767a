/*
 * On each server tick, adds the configured rate to the buffer while sunlit, records that rate for
 * the menu, then offers stored energy to neighbours. It holds no items, and its capacity and
 * output limit are read from the config when the entity is created.
 */
package io.github.valritor.ssm.generator;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.registry.ModBlockEntities;
import io.github.valritor.ssm.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SolarGeneratorBlockEntity extends GeneratorBlockEntity {

    /**
     * Rate added in the last tick, or 0 at night, under cover or with a full buffer; read through
     * data slot 4.
     */
    private int currentRate;

    /** Sync slots as in WaterWheelBlockEntity: energy and capacity halves, then the rate. */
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

        // Writes are ignored; values come from the entity on every read.
        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return 5;
        }
    };

    public SolarGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SOLAR_GENERATOR.get(), pos, state,
                SsmConfig.SOLAR_CAPACITY.get(),
                SsmConfig.SOLAR_MAX_OUTPUT.get());
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ssm.solar_generator");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new SolarGeneratorMenu(ModMenuTypes.SOLAR_GENERATOR.get(), id, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SolarGeneratorBlockEntity be) {
        if (level.isClientSide()) return;

        // Needs daylight and an open sky directly above the panel.
        boolean sunlit = level.isDay() && level.canSeeSky(pos.above());

        // Example: at rate 20 with 5 FE of room, 5 FE is added and the menu still shows 20. At
        // night the && stops before anything is generated.
        boolean generating = sunlit && be.generateAndMarkChanged(SsmConfig.SOLAR_GENERATION_RATE.get());
        be.currentRate = generating ? SsmConfig.SOLAR_GENERATION_RATE.get() : 0;

        // Runs day or night, so stored energy keeps leaving after dark.
        be.pushEnergyToNeighbors(level, pos, SsmConfig.SOLAR_MAX_OUTPUT.get());
    }
}
