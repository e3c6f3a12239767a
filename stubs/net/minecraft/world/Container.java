// Stand-in for Minecraft 1.21.1's Container: the type a menu slot sits over.
package net.minecraft.world;

public interface Container {
}
