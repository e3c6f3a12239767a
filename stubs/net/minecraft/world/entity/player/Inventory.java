// Stand-in for Minecraft 1.21.1's Inventory: the player's slots, which menus show beside their own.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;

public class Inventory implements Container {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
