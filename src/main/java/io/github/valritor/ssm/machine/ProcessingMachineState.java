package io.github.valritor.ssm.machine;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Recipe progress logic, separated from the block entity so it runs on any MachineInventory.
 */
public class ProcessingMachineState {

    public record TickOutcome(boolean completed, boolean energyConsumed) {}

    private final MachineInventory inventory;
    private final int outputSlotCount;
    private final MachineRecipeLookup recipeLookup;

    private int progress;

    public ProcessingMachineState(MachineInventory inventory,
                                  int outputSlotCount,
                                  MachineRecipeLookup recipeLookup) {
        this.inventory = inventory;
        this.outputSlotCount = outputSlotCount;
        this.recipeLookup = recipeLookup;
    }

    public int getProgress() { return progress; }

    public void setProgress(int p) { this.progress = p; }

    /**
     * Advances the machine by up to one tick. If not enough energy has been
     * supplied, progress holds (does not wipe). No matching recipe resets progress.
     * The outcome is {@code completed} only on the tick progress reaches process time
     * AND outputs are inserted AND input is consumed.
     */
    public TickOutcome tick(Level level, boolean energyAvailableForOneTick) {
        ItemStack input = inventory.getStackInSlot(0);

        Optional<MachineRecipeResult> recipe = recipeLookup.find(level, input);
        if (recipe.isEmpty()) {
            // Any tick without a matching input wipes progress, including when the input is
            // swapped.
            progress = 0;
            return new TickOutcome(false, false);
        }

        var result = recipe.get();
        boolean consumed = false;

        // Once progress reaches processTicks it stays there without energy until the outputs fit.
        if (progress < result.processTicks()) {
            if (!energyAvailableForOneTick) {
                // Progress holds; no reset because there IS a valid recipe.
                return new TickOutcome(false, false);
            }
            progress++;
            consumed = true;
        }

        // Not yet complete after this tick's increment.
        if (progress < result.processTicks()) {
            return new TickOutcome(false, consumed);
        }

        // Completed this tick — simulate insertion, then commit.
        if (canInsertAll(result.outputs())) {
            insertAll(result.outputs());
            // Input is taken only after all outputs are inserted, so a blocked output never loses
            // the input.
            inventory.extractItem(0, 1, false);
            progress = 0;
            return new TickOutcome(true, consumed);
        }
        // Doesn't fit — leave progress at processTicks so next tick retries.
        return new TickOutcome(false, consumed);
    }

    private boolean canInsertAll(List<ItemStack> outputs) {
        // Simulate inserting into a clone of the inventory state.
        // Strategy: for each output stack, try to fit in each output slot (simulated).
        ItemStack[] simulated = new ItemStack[outputSlotCount];
        for (int i = 0; i < outputSlotCount; i++) {
            simulated[i] = inventory.getStackInSlot(1 + i).copy();
        }
        for (ItemStack stack : outputs) {
            // Each output works on a copy so the simulation never changes real stacks.
            if (!tryMergeInto(simulated, stack.copy())) return false;
        }
        return true;
    }

    private boolean tryMergeInto(ItemStack[] simulatedSlots, ItemStack toInsert) {
        for (int i = 0; i < simulatedSlots.length; i++) {
            ItemStack existing = simulatedSlots[i];
            // An empty slot takes the whole stack, as output counts are assumed to fit one stack.
            if (existing.isEmpty()) {
                simulatedSlots[i] = toInsert;
                return true;
            }
            if (ItemStack.isSameItemSameComponents(existing, toInsert)) {
                int room = existing.getMaxStackSize() - existing.getCount();
                // A stack is never split across slots here, so the check may refuse outputs that
                // insertAll could still fit.
                if (room >= toInsert.getCount()) {
                    existing.grow(toInsert.getCount());
                    return true;
                }
            }
        }
        return false;
    }

    private void insertAll(List<ItemStack> outputs) {
        for (ItemStack stack : outputs) {
            ItemStack remaining = stack.copy();
            // Inserts into the output slots in order, carrying any remainder on to the next slot.
            for (int i = 1; i <= outputSlotCount && !remaining.isEmpty(); i++) {
                remaining = inventory.insertItem(i, remaining, false);
            }
        }
    }
}
