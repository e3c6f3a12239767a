/*
 * Burns furnace fuel from a single slot to fill the generator energy buffer, then pushes that
 * energy to neighbours on each server tick. The static tick method lights a new item only when the
 * previous one is spent and the buffer has room. It then counts the burn time down and records the
 * rate for the menu through containerData. Capacity and output limit are read from the config
 * once, at construction, while the generation rate is read every tick.
 */
package io.github.valritor.ssm.generator;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.registry.ModBlockEntities;
import io.github.valritor.ssm.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class CombustionGeneratorBlockEntity extends GeneratorBlockEntity {

    /**
     * Rate generated in the last server tick, or 0; it is read only through data slot 4.
     */
    private int currentRate;
    /**
     * Ticks of the current item still to burn; counted down once per tick while positive.
     */
    private int burnTimeLeft;

    /** One slot that accepts only furnace fuel. */
    public final ItemStackHandler fuelHandler = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Uses the smelting burn time, the same value tick reads, so anything this slot
            // accepts can be lit.
            return stack.getBurnTime(RecipeType.SMELTING) > 0;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity dirty so a changed fuel stack is saved.
            setChanged();
        }
    };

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

        // Writes are ignored; every value is computed from the entity on each read.
        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return 5;
        }
    };

    public CombustionGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COMBUSTION_GENERATOR.get(), pos, state,
                SsmConfig.COMBUSTION_CAPACITY.get(),
                SsmConfig.COMBUSTION_MAX_OUTPUT.get());
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ssm.combustion_generator");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new CombustionGeneratorMenu(ModMenuTypes.COMBUSTION_GENERATOR.get(), id, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CombustionGeneratorBlockEntity be) {
        if (level.isClientSide()) return;

        int rate = SsmConfig.COMBUSTION_GENERATION_RATE.get();
        // Lights a new item once the last is spent and the buffer has room.
        if (be.burnTimeLeft <= 0
                && be.energyStorage.getEnergyStored() < be.energyStorage.getMaxEnergyStored()) {
            // An empty slot gives burn time 0, so nothing is extracted and no fuel is lit.
            int burnTime = be.fuelHandler.getStackInSlot(0).getBurnTime(RecipeType.SMELTING);
            if (burnTime > 0) {
                be.fuelHandler.extractItem(0, 1, false);
                be.burnTimeLeft = burnTime;
            }
        }

        // Lit fuel keeps burning even if the buffer fills meanwhile.
        boolean burning = be.burnTimeLeft > 0;
        // Example: with rate 40 and 30 FE of room, 30 FE is added and the menu shows 40. With the
        // buffer full, generateAndMarkChanged returns false and the rate reads 0, while the burn
        // time still falls.
        boolean generating = burning && be.generateAndMarkChanged(rate);
        if (burning) {
            be.burnTimeLeft--;
            be.setChanged();
        }
        be.currentRate = generating ? rate : 0;

        // Pushing after generating lets energy made this tick leave in the same tick.
        be.pushEnergyToNeighbors(level, pos, SsmConfig.COMBUSTION_MAX_OUTPUT.get());
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("burn_time", burnTimeLeft);
        tag.put("fuel", fuelHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        burnTimeLeft = tag.getInt("burn_time");
        fuelHandler.deserializeNBT(registries, tag.getCompound("fuel"));
    }
}
