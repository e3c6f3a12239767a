/*
 * Shows crushing recipes in JEI. The plugin builds one instance around JEI's GUI helper. JEI reads
 * its type, title, fixed 120 by 40 size and crusher-item icon, then calls setRecipe once per
 * recipe to place an input slot on the left and an output slot on the right. draw adds nothing
 * beyond the slots.
 */
package io.github.valritor.ssm.compat.jei;

import io.github.valritor.ssm.recipe.CrushingRecipe;
import io.github.valritor.ssm.registry.ModBlocks;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class CrushingCategory implements IRecipeCategory<CrushingRecipe> {

    /**
     * This key ties the category to the crushing recipe list and the crusher catalyst, which the
     * plugin registers under the same type.
     */
    public static final RecipeType<CrushingRecipe> TYPE = RecipeType.create("ssm", "crushing", CrushingRecipe.class);
    private final IGuiHelper guiHelper;

    public CrushingCategory(IGuiHelper guiHelper) {
        this.guiHelper = guiHelper;
    }

    @Override
    public RecipeType<CrushingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.ssm.crushing");
    }

    @Override
    public int getWidth() {
        return 120;
    }

    @Override
    public int getHeight() {
        return 40;
    }

    @Override
    public IDrawable getIcon() {
        // Builds a new item-stack drawable from the crusher block on each call.
        return guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.CRUSHER.get()));
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CrushingRecipe recipe, IFocusGroup focuses) {
        // The input slot receives the whole ingredient, so JEI can cycle through every item it
        // accepts.
        builder.addSlot(RecipeIngredientRole.INPUT, 5, 12)
                .addIngredients(recipe.input());
        // Only the first entry returned by getResults is shown, so any further crushing results
        // never appear in this view.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12)
                .addItemStack(recipe.getResults(null).get(0));
    }

    @Override
    public void draw(CrushingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
    }
}
