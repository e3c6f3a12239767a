// Stand-in for Minecraft 1.21.1's Slot: only what this mod and its host part use.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public int index;
    public final int x;
    public final int y;

    /**
     * The container and slot index are not kept here, unlike Minecraft's Slot.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }
}
