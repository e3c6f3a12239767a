// Stand-in for JEI 19's IRecipeSlotsView: a marker here, since this mod reads nothing from it.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
