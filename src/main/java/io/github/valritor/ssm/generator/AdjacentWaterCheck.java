package io.github.valritor.ssm.generator;

import java.util.List;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.FluidState;

/**
 * Decides whether a water wheel touches water, from the fluid states around it.
 */
public final class AdjacentWaterCheck {

    private AdjacentWaterCheck() {
    }

    /**
     * @param fluidStates fluid states of the adjacent positions
     * @return true if any of them is water, source or flowing
     */
    public static boolean hasAdjacentWater(List<FluidState> fluidStates) {
        // An empty list gives false; any fluid in the water tag counts, not only vanilla water.
        return fluidStates.stream().anyMatch(fluid -> fluid.is(FluidTags.WATER));
    }
}
