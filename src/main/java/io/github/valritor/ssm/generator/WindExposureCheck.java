package io.github.valritor.ssm.generator;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Determines whether a wind turbine at the given position is exposed by requiring a
 * minimum height and counting free adjacent air blocks. This is a proxy for "not buried
 * inside stone/underground" — not a true sky check.
 */
public final class WindExposureCheck {

    private WindExposureCheck() {
    }

    /**
     * @param y              block Y position of the turbine
     * @param minHeight      minimum Y to consider exposed (below this = underground)
     * @param neighborStates adjacent block states (up to 6, one per direction)
     * @param minFreeNeighbors minimum number of adjacent air blocks to count as exposed
     * @return true if the position meets both the height and freedom requirements
     */
    public static boolean isExposed(int y, int minHeight, List<BlockState> neighborStates, int minFreeNeighbors) {
        // A position below minHeight fails before any neighbours are counted.
        if (y < minHeight) return false;
        // Only air counts. An empty list gives 0, a minimum of 0 or less passes whenever the
        // height test does, and with six states a minimum above 6 never passes.
        long freeNeighbors = neighborStates.stream()
                .filter(BlockState::isAir)
                .count();
        return freeNeighbors >= minFreeNeighbors;
    }
}
