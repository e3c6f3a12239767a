/*
 * Gives MachineInventory users the stacks of a NeoForge item handler; since calls go straight to
 * it, the handler's own slot validity and stack limits still govern inserts and extracts.
 */
package io.github.valritor.ssm.machine;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Adapts an ItemStackHandler to MachineInventory by passing each call straight through.
 */
public class ItemStackHandlerInventory implements MachineInventory {

    /**
     * The owner's handler itself, so changes through either view act on the same stacks.
     */
    private final ItemStackHandler handler;

    public ItemStackHandlerInventory(ItemStackHandler handler) {
        this.handler = handler;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return handler.getStackInSlot(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return handler.extractItem(slot, amount, simulate);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return handler.insertItem(slot, stack, simulate);
    }
}
