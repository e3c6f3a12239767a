// Stand-in for JEI 19's IFocusGroup: a marker here, since this mod reads nothing from it.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
