/*
 * Minimal slot-access contract the processing logic runs against, with slot reads, extraction and
 * insertion that can be simulated.
 */
package io.github.valritor.ssm.machine;

import net.minecraft.world.item.ItemStack;

public interface MachineInventory {
    ItemStack getStackInSlot(int slot);
    ItemStack extractItem(int slot, int amount, boolean simulate);
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
