// Stand-in for Minecraft 1.21.1's Tag: tags stay in memory, so only the type ids that lookups name.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
