// Stand-in for JEI 19's IJeiHelpers: only what this mod and its host part use.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
