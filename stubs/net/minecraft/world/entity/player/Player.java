// Stand-in for Minecraft 1.21.1's Player (with NeoForge's openMenu): opens a menu on the server and, where a
// client has joined, its client copy and screen, as the network would.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) {
        super(level);
        level.players().add(this);
    }

    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        // Any menu already open is just replaced; Minecraft's ServerPlayer closes it first.
        containerMenu = menu;
        Minecraft minecraft = Minecraft.getInstance();
        Player client = minecraft.player;
        if (client != null && client != this) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            buf.writeBlockPos(pos);
            AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, client.inventory, buf);
            client.containerMenu = clientMenu;
            // Data slots travel as shorts, so the client reads each value sign-extended from 16 bits.
            menu.setSynchronizer((source, id, value) -> clientMenu.setData(id, (short) value));
            menu.broadcastChanges();
            minecraft.screen = MenuScreens.create(menu.getType(), clientMenu, client.inventory, provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }
}
