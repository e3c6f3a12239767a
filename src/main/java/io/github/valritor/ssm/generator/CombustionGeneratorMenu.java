/*
 * Server and client view of a combustion generator. The server builds it around the live block
 * entity and its containerData. The client builds it around a position read from the open packet
 * and an empty five-value SimpleContainerData that syncing fills. Slot 0 is fuel, 1 to 27 the main
 * inventory and 28 to 36 the hotbar, and the getters rebuild energy and capacity from their synced
 * 16-bit halves.
 */
package io.github.valritor.ssm.generator;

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

public class CombustionGeneratorMenu extends AbstractContainerMenu {

    private final CombustionGeneratorBlockEntity blockEntity;
    private final ContainerData containerData;

    /** Client side: finds the block entity at the position the server sent. */
    public CombustionGeneratorMenu(MenuType<?> type, int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(type, containerId, playerInventory, getBlockEntity(playerInventory, buf.readBlockPos()),
                new SimpleContainerData(5));
    }

    public CombustionGeneratorMenu(MenuType<?> type, int containerId, Inventory playerInventory, CombustionGeneratorBlockEntity blockEntity) {
        this(type, containerId, playerInventory, blockEntity, blockEntity.containerData);
    }

    private CombustionGeneratorMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                                    CombustionGeneratorBlockEntity blockEntity, ContainerData containerData) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.containerData = containerData;

        this.addSlot(new SlotItemHandler(blockEntity.fuelHandler, 0, 128, 35));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the main rows; indices 0 to 8, below, are the
                // hotbar at y 142.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registers the five values so the server sends their changes to the client copy.
        this.addDataSlots(containerData);
    }

    private static CombustionGeneratorBlockEntity getBlockEntity(Inventory inventory, BlockPos pos) {
        if (inventory.player.level().getBlockEntity(pos) instanceof CombustionGeneratorBlockEntity be) {
            return be;
        }
        throw new IllegalStateException("No CombustionGeneratorBlockEntity at " + pos);
    }

    public int getEnergyStored() {
        // Example: 100000 FE is sent as low 34464 and high 1, and 1 << 16 | 34464 gives 100000
        // back. Masking the low half undoes sign extension if it arrives as a negative short.
        return (containerData.get(1) << 16) | (containerData.get(0) & 0xFFFF);
    }

    public int getEnergyCapacity() {
        return (containerData.get(3) << 16) | (containerData.get(2) & 0xFFFF);
    }

    public int getCurrentRate() {
        return containerData.get(4);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking moves no items.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // False once the block entity has been removed from, or replaced at, its position.
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
