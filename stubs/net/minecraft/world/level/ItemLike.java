// Stand-in for Minecraft 1.21.1's ItemLike: only what this mod and its host part use.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
