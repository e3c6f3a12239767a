/*
 * Container menu behind the water wheel GUI, holding the player's 36 inventory slots and five
 * synced data values. On the server it is built from the block entity and reads that entity's live
 * containerData. On the client it is built from a buffer carrying the block position, and a local
 * SimpleContainerData is filled by data-slot syncing. The getters rebuild the energy values from
 * their 16-bit halves for WaterWheelScreen.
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

public class WaterWheelMenu extends AbstractContainerMenu {

    private final WaterWheelBlockEntity blockEntity;
    private final ContainerData containerData;

    /**
     * Client-side constructor: the position read from the buffer must already hold a
     * WaterWheelBlockEntity in the client level, or getBlockEntity throws.
     */
    public WaterWheelMenu(MenuType<?> type, int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(type, containerId, playerInventory, getBlockEntity(playerInventory, buf.readBlockPos()),
                new SimpleContainerData(5));
    }

    public WaterWheelMenu(MenuType<?> type, int containerId, Inventory playerInventory, WaterWheelBlockEntity blockEntity) {
        this(type, containerId, playerInventory, blockEntity, blockEntity.containerData);
    }

    private WaterWheelMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                           WaterWheelBlockEntity blockEntity, ContainerData containerData) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.containerData = containerData;

        // Player inventory slots at standard position
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices 9-35 in three rows of 18-pixel cells; row 1, col 2 gives
                // index 20 at x 44, y 102.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0-8 go on a separate row below the main grid.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registers the five values so that the server-side data is copied into the client-side
        // SimpleContainerData.
        this.addDataSlots(containerData);
    }

    private static WaterWheelBlockEntity getBlockEntity(Inventory inventory, BlockPos pos) {
        if (inventory.player.level().getBlockEntity(pos) instanceof WaterWheelBlockEntity be) {
            return be;
        }
        throw new IllegalStateException("No WaterWheelBlockEntity at " + pos);
    }

    public int getEnergyStored() {
        // Masking the low half strips any sign extension. For example, 100000 splits as high 1 and
        // low 34464. If the low half comes back as -31072, the mask restores 34464, and 65536 +
        // 34464 = 100000.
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
        // Shift-clicking a slot moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open as long as this block entity is still the one stored at its
        // position. No distance from the player is checked.
        return blockEntity.getLevel() != null
                && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
