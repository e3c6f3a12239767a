// Stand-in for Minecraft 1.21.1's RecipeInput: the marker of what a recipe matches against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
