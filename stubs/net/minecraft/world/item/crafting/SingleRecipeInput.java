// Stand-in for Minecraft 1.21.1's SingleRecipeInput: only what this mod and its host part use.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
}
