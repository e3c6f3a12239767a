package io.github.valritor.ssm.machine;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;

/**
 * Machine recipe on a single input stack with several outputs and an optional time override.
 */
public interface SsmMachineRecipe extends Recipe<SingleRecipeInput> {

    /** Output stacks produced when this recipe completes. */
    List<ItemStack> getResults(HolderLookup.Provider registries);

    /** Override processing time for this recipe in ticks; returns {@code -1} to use the config default. */
    default int getProcessTicksOverride() {
        return -1;
    }

    @Override
    default ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        var results = getResults(registries);
        // Vanilla callers see only the first output; an empty list gives an empty stack.
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).copy();
    }

    @Override
    default boolean canCraftInDimensions(int width, int height) {
        // Machines have no crafting grid, so any size matches.
        return true;
    }
}
