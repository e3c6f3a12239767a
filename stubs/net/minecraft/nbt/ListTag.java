// Stand-in for Minecraft 1.21.1's ListTag: an in-memory list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int index) {
        // An index out of range throws here; Minecraft returns an empty tag.
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
