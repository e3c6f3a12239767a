/*
 * Server-side machine block entity that owns the item slots, an energy buffer and a processing
 * state object, and exposes them to a menu. Each server tick it checks whether the buffer holds
 * one tick's energy and lets the state advance. It then deducts energy only when the state reports
 * it used some. Slot 0 is the input and the slots after it are outputs, sized from the config.
 * Progress, energy and inventory are saved to NBT and restored on load, with the inventory resized
 * to match the current config.
 */
package io.github.valritor.ssm.machine;

import io.github.valritor.ssm.energy.SimpleEnergyStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ProcessingMachineBlockEntity extends BlockEntity implements MenuProvider {

    public final MachineConfig config;
    public final ItemStackHandler inventory;
    public final SimpleEnergyStorage energyStorage;
    private final ProcessingMachineState state;

    /**
     * Syncs six values to the menu: progress, base process time, then energy stored and capacity.
     * Each energy value is split into low and high 16-bit halves, because container data values
     * are synced as shorts.
     */
    public final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> getProgress();
                // Sends the config's base time, not any per-recipe override.
                case 1 -> config.baseProcessTicks().getAsInt();
                // Example: 70000 energy gives a low half of 4464 and a high half of 1, and low |
                // (high << 16) restores 70000.
                case 2 -> energyStorage.getEnergyStored() & 0xFFFF;
                case 3 -> (energyStorage.getEnergyStored() >> 16) & 0xFFFF;
                case 4 -> energyStorage.getMaxEnergyStored() & 0xFFFF;
                case 5 -> (energyStorage.getMaxEnergyStored() >> 16) & 0xFFFF;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return 6;
        }
    };

    public ProcessingMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state,
                                        MachineConfig config) {
        super(type, pos, state);
        this.config = config;
        // One input slot plus the configured output slots. Any content change marks the block
        // entity dirty so it gets saved.
        this.inventory = new ItemStackHandler(1 + config.outputSlotCount()) {
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
            }
        };
        this.energyStorage = new SimpleEnergyStorage(
            config.energyCapacity().getAsInt(), Integer.MAX_VALUE, 0);
        // The state receives this same handler, wrapped as a MachineInventory, so its inserts and
        // extracts act on these slots.
        this.state = new ProcessingMachineState(
            new ItemStackHandlerInventory(inventory),
            config.outputSlotCount(),
            config.recipeLookup());
    }

    public int getProgress() {
        return state.getProgress();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ssm." + config.id());
    }

    @Override
    public AbstractContainerMenu createMenu(int windowId, Inventory playerInventory, Player player) {
        return new ProcessingMachineMenu(config.menuType().get(), windowId, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState blockState,
                            ProcessingMachineBlockEntity be) {
        // Processing runs only on the server.
        if (level.isClientSide()) return;

        int perTick = be.config.energyPerTick().getAsInt();
        // Energy is only checked here, not taken. It is consumed only after the state confirms
        // progress advanced, so a stalled tick or a tick with no recipe spends nothing.
        boolean hasEnergy = be.energyStorage.getEnergyStored() >= perTick;
        ProcessingMachineState.TickOutcome outcome = be.state.tick(level, hasEnergy);
        if (outcome.energyConsumed()) {
            be.energyStorage.consume(perTick);
        }
        // Marked dirty on every server tick, whatever the outcome.
        be.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("energy", energyStorage.getEnergyStored());
        tag.putInt("progress", getProgress());
        tag.put("inventory", inventory.serializeNBT(registries));
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        energyStorage.setEnergy(tag.getInt("energy"));
        inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        int expectedSize = 1 + config.outputSlotCount();
        // Saved data can hold a different slot count than the current config. In that case the
        // first min(saved, expected) stacks are copied out, the handler is resized and those
        // stacks are put back. For example, with three slots saved and two expected, the third
        // stack is discarded.
        if (inventory.getSlots() != expectedSize) {
            // Preserve existing contents where possible when resizing.
            int preserveCount = Math.min(inventory.getSlots(), expectedSize);
            ItemStack[] preserved = new ItemStack[preserveCount];
            for (int i = 0; i < preserveCount; i++) {
                preserved[i] = inventory.getStackInSlot(i);
            }
            inventory.setSize(expectedSize);
            for (int i = 0; i < preserveCount; i++) {
                inventory.setStackInSlot(i, preserved[i]);
            }
        }
        // Restored after the inventory, and the stored value is used as is.
        state.setProgress(tag.getInt("progress"));
    }
}
