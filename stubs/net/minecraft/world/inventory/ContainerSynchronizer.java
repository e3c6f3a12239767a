// Stand-in for Minecraft 1.21.1's ContainerSynchronizer: sends a server menu's data slots to its client.
package net.minecraft.world.inventory;

@FunctionalInterface
public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
