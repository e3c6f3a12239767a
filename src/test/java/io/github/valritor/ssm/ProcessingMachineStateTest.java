/*
 * These tests drive ProcessingMachineState directly, with no level and no block. It is given a
 * 3-slot ItemStackHandler and a recipe lookup written as a lambda. Each call to tick passes
 * whether energy is available and returns a TickOutcome of two flags, which the tests compare with
 * expected values.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.valritor.ssm.machine.ItemStackHandlerInventory;
import io.github.valritor.ssm.machine.MachineRecipeResult;
import io.github.valritor.ssm.machine.ProcessingMachineState;
import io.github.valritor.ssm.machine.ProcessingMachineState.TickOutcome;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class ProcessingMachineStateTest {

    private final ItemStackHandler inventory = new ItemStackHandler(3);
    /** Raw iron takes 3 ticks and gives an iron ingot and a stone; anything else has no recipe. */
    private final ProcessingMachineState state = new ProcessingMachineState(
            new ItemStackHandlerInventory(inventory), 2,
            (level, input) -> input.getItem() == Items.RAW_IRON
                    ? Optional.of(new MachineRecipeResult(
                            List.of(new ItemStack(Items.IRON_INGOT), new ItemStack(Items.STONE)), 3))
                    : Optional.empty());

    /**
     * This returns the outcome of the last tick only, or null when ticks is 0.
     */
    private TickOutcome tick(int ticks, boolean energy) {
        TickOutcome outcome = null;
        // The level passed is null, which works because the recipe lookup never reads it.
        for (int i = 0; i < ticks; i++) outcome = state.tick(null, energy);
        return outcome;
    }

    @Test
    void anInputWithNoRecipeResetsProgress() {
        inventory.setStackInSlot(0, new ItemStack(Items.RAW_IRON));
        tick(2, true);
        // Swapping the input for coal, which has no recipe, drops the progress of 2 back to 0.
        inventory.setStackInSlot(0, new ItemStack(Items.COAL));

        assertEquals(new TickOutcome(false, false), tick(1, true));
        assertEquals(0, state.getProgress());
    }

    @Test
    void blockedOutputKeepsTheInputAndWaitsAtFullProgressWithoutDrawingEnergy() {
        inventory.setStackInSlot(0, new ItemStack(Items.RAW_IRON));
        inventory.setStackInSlot(1, new ItemStack(Items.IRON_INGOT, 64));
        inventory.setStackInSlot(2, new ItemStack(Items.STONE, 64));

        // With both outputs full, the third tick gives (false, true) and progress reaches the
        // recipe's 3. The next tick gives (false, false), and progress and the input both stay
        // where they are.
        assertEquals(new TickOutcome(false, true), tick(3, true));
        assertEquals(new TickOutcome(false, false), tick(1, true));
        assertEquals(3, state.getProgress());
        assertEquals(1, inventory.getStackInSlot(0).getCount());

        inventory.setStackInSlot(1, ItemStack.EMPTY);
        inventory.setStackInSlot(2, new ItemStack(Items.STONE, 63));
        // Once there is room, the tick completes even without energy, because progress is already
        // full. The stone fits exactly: 63 + 1 = 64, and the ingot goes into the now empty slot 1.
        assertEquals(new TickOutcome(true, false), tick(1, false));
        assertEquals(64, inventory.getStackInSlot(2).getCount());
    }
}
