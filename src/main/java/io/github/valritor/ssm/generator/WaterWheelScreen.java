/*
 * Draws the water wheel GUI on the client from WaterWheelMenu's synced values. renderBg paints the
 * panel, the empty bar sprite and a fill sprite whose height is proportional to stored energy over
 * capacity. renderLabels writes the title, the inventory caption and three text lines for stored
 * energy, capacity and the rate. Both methods read the menu on every frame, so they reflect
 * whatever values were last synced.
 */
package io.github.valritor.ssm.generator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WaterWheelScreen extends AbstractContainerScreen<WaterWheelMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("ssm",
            "textures/gui/container/simple_generator.png");
    /**
     * The sheet is wider than the 176-pixel panel: the fill sprite starts at u 176 and the empty
     * bar at u 182, both at v 16 and 6x50 pixels in size.
     */
    private static final int TEXTURE_WIDTH = 200;
    private static final int TEXTURE_HEIGHT = 166;
    private static final int ENERGY_BAR_BG_U = 182;
    private static final int ENERGY_BAR_U = 176;
    private static final int ENERGY_BAR_V = 16;
    private static final int ENERGY_BAR_W = 6;
    private static final int ENERGY_BAR_H = 50;
    private static final int ENERGY_BAR_X = 152;  // relative to screen left (leftPos)
    private static final int ENERGY_BAR_Y = 18;   // relative to screen top (topPos)

    public WaterWheelScreen(WaterWheelMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Centers the 176x166 panel, matching the base class's leftPos and topPos.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        graphics.blit(TEXTURE, x, y, 0, 0, 0, imageWidth, imageHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Draws the empty bar sprite at full height behind the fill.
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y,
                0, ENERGY_BAR_BG_U, ENERGY_BAR_V, ENERGY_BAR_W, ENERGY_BAR_H, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        int capacity = menu.getEnergyCapacity();
        // Integer scale into 50 pixels: 7000 of 20000 gives 350000/20000 = 17. A capacity of zero
        // or below leaves the bar empty and avoids dividing by zero.
        int filledHeight = (capacity > 0) ? ENERGY_BAR_H * menu.getEnergyStored() / capacity : 0;
        // Moving both the screen y and the texture v down by 50 - 17 = 33 draws only the lowest 17
        // rows, so the fill rises from the bottom.
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y + (ENERGY_BAR_H - filledHeight),
                0, ENERGY_BAR_U, ENERGY_BAR_V + (ENERGY_BAR_H - filledHeight), ENERGY_BAR_W, filledHeight,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        // Coordinates are panel-relative; imageHeight - 96 = 70 places the caption just above the
        // slot rows that WaterWheelMenu starts at y 84.
        graphics.drawString(font, Component.translatable("container.inventory"), 8, imageHeight - 96, 0x404040, false);

        int rate = menu.getCurrentRate();
        // Any rate of zero or below is shown as idle.
        String rateText = rate > 0 ? "Rate: +" + rate + " FE/t" : "Rate: Idle";

        graphics.drawString(font, "Stored: " + menu.getEnergyStored() + " FE", 8, 20, 0x404040, false);
        graphics.drawString(font, "Capacity: " + menu.getEnergyCapacity() + " FE", 8, 32, 0x404040, false);
        graphics.drawString(font, rateText, 8, 44, 0x404040, false);
    }
}
