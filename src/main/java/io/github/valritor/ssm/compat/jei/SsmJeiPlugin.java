/*
 * Connects the mod's machines to JEI, which finds this class through the JeiPlugin annotation.
 * registerCategories creates both custom categories, registerRecipes fills them from the client
 * world's recipe manager, and registerRecipeCatalysts ties each machine block to the category it
 * processes. The TYPE keys on the two category classes join these three steps.
 */
package io.github.valritor.ssm.compat.jei;

import io.github.valritor.ssm.recipe.CrushingRecipe;
import io.github.valritor.ssm.recipe.SawingRecipe;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class SsmJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Identifies this plugin to JEI, using the same "ssm" namespace as the two category types.
        return ResourceLocation.fromNamespaceAndPath("ssm", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new CrushingCategory(registration.getJeiHelpers().getGuiHelper()),
                new SawingCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read from the loaded client level's recipe manager, so a world must be
        // present when JEI calls this.
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();

        // getAllRecipesFor yields holders that pair each recipe with its id, and only the recipe
        // value is passed on to JEI.
        List<CrushingRecipe> crushingRecipes = recipeManager.getAllRecipesFor(ModRecipes.CRUSHING_TYPE.get())
                .stream()
                .map(RecipeHolder::value)
                .toList();
        registration.addRecipes(CrushingCategory.TYPE, crushingRecipes);

        List<SawingRecipe> sawingRecipes = recipeManager.getAllRecipesFor(ModRecipes.SAWING_TYPE.get())
                .stream()
                .map(RecipeHolder::value)
                .toList();
        registration.addRecipes(SawingCategory.TYPE, sawingRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.CRUSHER.get()), CrushingCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.SAWMILL.get()), SawingCategory.TYPE);
        // The smelter has no category of its own, so it is listed as a catalyst for vanilla
        // smelting recipes.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.SMELTER.get()), RecipeTypes.SMELTING);
    }
}
