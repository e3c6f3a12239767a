/*
 * Shows sawing recipes in JEI the same way the crushing category does, but with two output slots
 * stacked on the right. The plugin registers one instance. JEI reads its type, title, 120 by 40
 * size and sawmill icon, then setRecipe lays out one input and the first two entries of the
 * recipe's results.
 */
package io.github.valritor.ssm.compat.jei;

import io.github.valritor.ssm.recipe.SawingRecipe;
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

public class SawingCategory implements IRecipeCategory<SawingRecipe> {

    /**
     * This key is matched by the sawing recipe list and the sawmill catalyst that the plugin
     * registers.
     */
    public static final RecipeType<SawingRecipe> TYPE = RecipeType.create("ssm", "sawing", SawingRecipe.class);
    private final IGuiHelper guiHelper;

    public SawingCategory(IGuiHelper guiHelper) {
        this.guiHelper = guiHelper;
    }

    @Override
    public RecipeType<SawingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.ssm.sawing");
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
        return guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.SAWMILL.get()));
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SawingRecipe recipe, IFocusGroup focuses) {
        // The input sits at y 12, level with the midpoint of the two outputs at y 2 and y 22,
        // which are 20 pixels apart.
        builder.addSlot(RecipeIngredientRole.INPUT, 5, 12)
                .addIngredients(recipe.input());

        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 2)
                .addItemStack(recipe.getResults(null).get(0));
        // getResults must return at least two entries. With only one, get(1) throws
        // IndexOutOfBoundsException while this layout is being built.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 22)
                .addItemStack(recipe.getResults(null).get(1));
    }

    @Override
    public void draw(SawingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
    }
}
