// Stand-in for JEI 19's RecipeTypes: only the built-in smelting type this mod uses.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public final class RecipeTypes {
    @SuppressWarnings("unchecked")
    public static final RecipeType<RecipeHolder<SmeltingRecipe>> SMELTING =
            RecipeType.create("minecraft", "smelting", (Class<RecipeHolder<SmeltingRecipe>>) (Class<?>) RecipeHolder.class);

    private RecipeTypes() {}
}
