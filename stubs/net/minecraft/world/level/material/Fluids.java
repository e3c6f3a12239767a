// Stand-in for Minecraft 1.21.1's Fluids: no fluid, and water as a source and flowing.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(Set.of());
    public static final Fluid WATER = new Fluid(Set.of(FluidTags.WATER));
    public static final Fluid FLOWING_WATER = new Fluid(Set.of(FluidTags.WATER));

    private Fluids() {
    }
}
