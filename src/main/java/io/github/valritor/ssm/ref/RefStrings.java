/*
 * Holds the mod's namespace id; the class cannot be instantiated.
 */
package io.github.valritor.ssm.ref;

public final class RefStrings {
    public static final String MODID = "ssm";
    
    private RefStrings() {}
}
