// Stand-in for NeoForge 21.1's SlotItemHandler: a menu slot at a position; the host moves no items through menus,
// so it keeps neither the handler nor the slot.
package net.neoforged.neoforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
    private static final Container EMPTY = new Container() {
    };

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(EMPTY, index, xPosition, yPosition);
    }
}
