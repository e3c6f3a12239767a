// Stand-in for JEI's plugin loading and recipe layout: registers plugins, records slots, draws nothing.
package mezz.jei.library.runtime;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {}

    public record ItemStackDrawable(ItemStack stack) implements IDrawable {}

    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<List<Slot>>> layouts = new HashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> catalysts = new HashMap<>();

    /** Runs each phase for every plugin before the next, as JEI does. */
    public static JeiRuntime load(IModPlugin... plugins) {
        JeiRuntime jei = new JeiRuntime();
        for (IModPlugin p : plugins) p.registerCategories(jei);
        for (IModPlugin p : plugins) p.registerRecipes(jei);
        for (IModPlugin p : plugins) p.registerRecipeCatalysts(jei);
        return jei;
    }

    private JeiRuntime() {}

    public List<IRecipeCategory<?>> categories() {
        return List.copyOf(categories.values());
    }

    public List<List<Slot>> layouts(RecipeType<?> type) {
        return List.copyOf(layouts.getOrDefault(type.getUid(), List.of()));
    }

    public List<ItemStack> catalysts(RecipeType<?> type) {
        return List.copyOf(catalysts.getOrDefault(type.getUid(), List.of()));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> c : recipeCategories) {
            ResourceLocation uid = c.getRecipeType().getUid();
            // JEI's own smelting category counts as already present here, so a category with that
            // uid is refused as a duplicate.
            if (uid.equals(RecipeTypes.SMELTING.getUid()) || categories.putIfAbsent(uid, c) != null) {
                throw new IllegalArgumentException("Duplicate recipe category " + uid);
            }
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        // The item-stack drawable only holds a copy of the stack and draws nothing, unlike JEI's,
        // which renders the item.
        return () -> stack -> new ItemStackDrawable(stack.copy());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(known(recipeType));
        if (category == null) {
            throw new UnsupportedOperationException("The stand-in cannot lay out JEI's own " + recipeType.getUid());
        }
        for (T recipe : recipes) {
            List<Builder> slots = new ArrayList<>();
            category.setRecipe((role, x, y) -> {
                Builder b = new Builder(role, x, y, new ArrayList<>());
                slots.add(b);
                return b;
            }, recipe, new IFocusGroup() {});
            layouts.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>())
                    .add(slots.stream().map(b -> new Slot(b.role, b.x, b.y, List.copyOf(b.stacks))).toList());
        }
    }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(known(type), k -> new ArrayList<>()).add(ingredient.copy());
        }
    }

    private ResourceLocation known(RecipeType<?> type) {
        ResourceLocation uid = type.getUid();
        if (!categories.containsKey(uid) && !uid.equals(RecipeTypes.SMELTING.getUid())) {
            throw new IllegalArgumentException("No recipe category for " + uid);
        }
        return uid;
    }

    private record Builder(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            for (ItemStack stack : ingredient.getItems()) stacks.add(stack.copy());
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            stacks.add(itemStack.copy());
            return this;
        }
    }
}
