/*
 * Server and client sides of one machine menu. The server wraps the entity's live containerData,
 * while the client finds the entity at the packet's position and fills a fresh six-value
 * SimpleContainerData from syncing. Slot 0 is the input and slots 1 to n the outputs, then 27 main
 * and 9 hotbar slots, so player slots start at n + 1.
 */
package io.github.valritor.ssm.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu shared by all processing machines: one input slot, the machine's output slots and the
 * player inventory.
 */
public class ProcessingMachineMenu extends AbstractContainerMenu {

    private final ProcessingMachineBlockEntity blockEntity;
    private final ContainerData containerData;

    /** Client side: finds the block entity at the position the server sent. */
    public ProcessingMachineMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                                 RegistryFriendlyByteBuf buf) {
        // Six values: progress, process ticks, then energy and capacity as low and high halves.
        this(type, containerId, playerInventory, getBlockEntity(playerInventory, buf.readBlockPos()),
                new SimpleContainerData(6));
    }

    public ProcessingMachineMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                                 ProcessingMachineBlockEntity blockEntity) {
        this(type, containerId, playerInventory, blockEntity, blockEntity.containerData);
    }

    private ProcessingMachineMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                                  ProcessingMachineBlockEntity blockEntity, ContainerData containerData) {
        super(type, containerId);
        // Must be set before the output loop, since getOutputSlotCount reads it.
        this.blockEntity = blockEntity;
        this.containerData = containerData;

        this.addSlot(new SlotItemHandler(blockEntity.inventory, 0, 56, 35));
        // Output slots can only be taken from.
        for (int i = 0; i < getOutputSlotCount(); i++) {
            // Output i sits at inventory slot 1 + i, 18 pixels right of the previous one: x 116,
            // 134 and 152 for three outputs.
            this.addSlot(new SlotItemHandler(blockEntity.inventory, 1 + i, 116 + 18 * i, 35) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registers the six values for sync from server to client.
        this.addDataSlots(containerData);
    }

    private static ProcessingMachineBlockEntity getBlockEntity(Inventory inventory, BlockPos pos) {
        if (inventory.player.level().getBlockEntity(pos) instanceof ProcessingMachineBlockEntity be) {
            return be;
        }
        throw new IllegalStateException("No ProcessingMachineBlockEntity at " + pos);
    }

    public int getOutputSlotCount() {
        // On the client this reads the client entity's config, so both sides must agree on the
        // count or slot indices will not match.
        return blockEntity.config.outputSlotCount();
    }

    /**
     * Ticks done on the current item; with getProcessTicks it gives the fraction done, e.g. 50 of
     * 200 is a quarter.
     */
    public int getProgress() {
        return containerData.get(0);
    }

    public int getProcessTicks() {
        return containerData.get(1);
    }

    public int getEnergyStored() {
        // Unlike the generator menus, energy sits at indices 2 (low) and 3 (high).
        return (containerData.get(3) << 16) | (containerData.get(2) & 0xFFFF);
    }

    public int getEnergyCapacity() {
        // Capacity sits at 4 (low) and 5 (high).
        return (containerData.get(5) << 16) | (containerData.get(4) & 0xFFFF);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // False once the entity is gone from its position.
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
