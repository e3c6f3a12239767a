// Stand-in for Minecraft 1.21.1's HolderLookup: the registries are global here, so a Provider carries nothing.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
