/*
 * Output stacks plus the number of ticks a matched recipe takes to finish.
 */
package io.github.valritor.ssm.machine;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record MachineRecipeResult(List<ItemStack> outputs, int processTicks) {}
