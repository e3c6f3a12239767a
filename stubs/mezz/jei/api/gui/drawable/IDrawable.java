// Stand-in for JEI 19's IDrawable: a marker here, since the stand-in draws nothing.
package mezz.jei.api.gui.drawable;

public interface IDrawable {}
