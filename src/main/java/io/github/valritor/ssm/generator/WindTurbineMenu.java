/*
 * Container menu behind the wind turbine GUI: the player's 36 inventory slots plus five synced
 * ints. The server-side constructor links the block entity's live containerData. The buffer-based
 * client constructor reads the block position, finds the block entity in the client level and uses
 * a local SimpleContainerData that syncing fills. WindTurbineScreen reads the rebuilt energy,
 * capacity and rate through the three getters.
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

public class WindTurbineMenu extends AbstractContainerMenu {

    private final WindTurbineBlockEntity blockEntity;
    private final ContainerData containerData;

    /**
     * Client path: throws IllegalStateException if the client level has no WindTurbineBlockEntity
     * at the position read from the buffer.
     */
    public WindTurbineMenu(MenuType<?> type, int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(type, containerId, playerInventory, getBlockEntity(playerInventory, buf.readBlockPos()),
                new SimpleContainerData(5));
    }

    public WindTurbineMenu(MenuType<?> type, int containerId, Inventory playerInventory, WindTurbineBlockEntity blockEntity) {
        this(type, containerId, playerInventory, blockEntity, blockEntity.containerData);
    }

    private WindTurbineMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                            WindTurbineBlockEntity blockEntity, ContainerData containerData) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.containerData = containerData;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35, nine per row; row 2, col 8 gives index 35 at x 152, y
                // 120.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0-8 at y 142.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Adds the five values as data slots, so the server values are sent to the client copy.
        this.addDataSlots(containerData);
    }

    private static WindTurbineBlockEntity getBlockEntity(Inventory inventory, BlockPos pos) {
        if (inventory.player.level().getBlockEntity(pos) instanceof WindTurbineBlockEntity be) {
            return be;
        }
        throw new IllegalStateException("No WindTurbineBlockEntity at " + pos);
    }

    public int getEnergyStored() {
        // Joins the two 16-bit halves. The mask stops a negative low half from filling the high
        // bits, so high 1 and low 34464 rebuild as 65536 + 34464 = 100000.
        return (containerData.get(1) << 16) | (containerData.get(0) & 0xFFFF);
    }

    public int getEnergyCapacity() {
        // Capacity is rebuilt the same way from indices 2 and 3.
        return (containerData.get(3) << 16) | (containerData.get(2) & 0xFFFF);
    }

    public int getCurrentRate() {
        return containerData.get(4);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking a slot moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid only while the block entity has a level and is still the entity at its own
        // position. Player distance is not checked.
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
