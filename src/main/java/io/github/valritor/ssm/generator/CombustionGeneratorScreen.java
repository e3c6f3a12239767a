/*
 * Draws the combustion generator panel from the menu's synced values. It shows the background, an
 * energy bar filled bottom-up in proportion to stored over capacity, and text lines for stored
 * energy, capacity and rate.
 */
package io.github.valritor.ssm.generator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Panel for the combustion generator, laid out as the solar one on the texture the generator
 * screens share.
 */
public class CombustionGeneratorScreen extends AbstractContainerScreen<CombustionGeneratorMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("ssm",
            "textures/gui/container/simple_generator.png");
    /**
     * The texture is wider than the 176-pixel panel; the extra columns from u 176 hold the bar
     * sprites, filled at u 176 and empty at u 182.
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

    public CombustionGeneratorScreen(CombustionGeneratorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Same as leftPos and topPos: the panel centred in the window.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        graphics.blit(TEXTURE, x, y, 0, 0, 0, imageWidth, imageHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Draw energy bar background
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y,
                0, ENERGY_BAR_BG_U, ENERGY_BAR_V, ENERGY_BAR_W, ENERGY_BAR_H, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Draw filled energy bar (bottom-up)
        int capacity = menu.getEnergyCapacity();
        // Example: 25000 of 100000 FE gives 50 * 25000 / 100000 = 12 pixels. Integer division
        // rounds down, and zero capacity draws no fill.
        int filledHeight = (capacity > 0) ? ENERGY_BAR_H * menu.getEnergyStored() / capacity : 0;
        // Shifting both the screen y and the texture v by the empty part, 38 pixels in that
        // example, keeps the fill anchored to the bar's bottom.
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y + (ENERGY_BAR_H - filledHeight),
                0, ENERGY_BAR_U, ENERGY_BAR_V + (ENERGY_BAR_H - filledHeight), ENERGY_BAR_W, filledHeight,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        // imageHeight - 96 puts the inventory label at y 70, above the first inventory row at 84.
        graphics.drawString(font, Component.translatable("container.inventory"), 8, imageHeight - 96, 0x404040, false);

        int rate = menu.getCurrentRate();
        // The text is built here rather than translated, so it reads the same in every language.
        String rateText = rate > 0 ? "Rate: +" + rate + " FE/t" : "Rate: Idle";

        graphics.drawString(font, "Stored: " + menu.getEnergyStored() + " FE", 8, 20, 0x404040, false);
        graphics.drawString(font, "Capacity: " + menu.getEnergyCapacity() + " FE", 8, 32, 0x404040, false);
        graphics.drawString(font, rateText, 8, 44, 0x404040, false);
    }
}
