// Stand-in for Minecraft 1.21.1's Container: only what this mod and its host part use.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);
}
