// Stand-in for JEI 19's @JeiPlugin: marks a plugin class; the stand-in runtime takes instances directly.
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JeiPlugin {}
