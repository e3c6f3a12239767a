// Stand-in for Minecraft 1.21.1's ContainerData: only what this mod and its host part use.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
