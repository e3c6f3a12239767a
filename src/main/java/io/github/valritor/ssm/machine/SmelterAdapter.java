package io.github.valritor.ssm.machine;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Translates a vanilla smelting result into a {@link MachineRecipeResult}.
 * Produces exactly one output stack with count=1.
 */
public final class SmelterAdapter {
    /**
     * Static helper only; not instantiated.
     */
    private SmelterAdapter() {}

    /**
     * Always one stack of count 1, so a smelting recipe giving several items still yields one.
     */
    public static MachineRecipeResult toMachineResult(ItemStack vanillaResult, int flatProcessTicks) {
        return new MachineRecipeResult(
            List.of(vanillaResult.copyWithCount(1)),
            flatProcessTicks);
    }
}
