/*
 * Bundles one machine's settings: an id, a recipe lookup, an output slot count, suppliers read for
 * its energy and timing values, and its menu type.
 */
package io.github.valritor.ssm.machine;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;

public record MachineConfig(
        String id,
        MachineRecipeLookup recipeLookup,
        int outputSlotCount,
        IntSupplier energyCapacity,
        IntSupplier energyPerTick,
        IntSupplier baseProcessTicks,
        Supplier<MenuType<ProcessingMachineMenu>> menuType) {}
