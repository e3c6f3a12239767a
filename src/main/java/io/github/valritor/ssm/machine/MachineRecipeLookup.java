package io.github.valritor.ssm.machine;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Looks up a recipe for one input stack; an empty result makes the machine drop its progress.
 */
public interface MachineRecipeLookup {
    /** Returns the recipe matching {@code input}, or {@link Optional#empty()}. */
    Optional<MachineRecipeResult> find(Level level, ItemStack input);
}
