// Stand-in for JEI 19's RecipeIngredientRole: only the roles this mod uses.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT }
