package io.github.valritor.ssm.generator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Panel for the combustion generator: the simple generator layout plus the fuel slot at 80,35.
 * The text is laid out around the slot.
 */
public class CombustionGeneratorScreen extends AbstractContainerScreen<CombustionGeneratorMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("ssm",
            "textures/gui/container/combustion_generator.png");
    // Same 200 by 166 sheet layout as simple_generator.png, bar sprites right of the panel.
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
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        graphics.blit(TEXTURE, x, y, 0, 0, 0, imageWidth, imageHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y,
                0, ENERGY_BAR_BG_U, ENERGY_BAR_V, ENERGY_BAR_W, ENERGY_BAR_H, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        int capacity = menu.getEnergyCapacity();
        int filledHeight = (capacity > 0) ? ENERGY_BAR_H * menu.getEnergyStored() / capacity : 0;
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y + (ENERGY_BAR_H - filledHeight),
                0, ENERGY_BAR_U, ENERGY_BAR_V + (ENERGY_BAR_H - filledHeight), ENERGY_BAR_W, filledHeight,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        graphics.drawString(font, Component.translatable("container.inventory"), 8, imageHeight - 96, 0x404040, false);

        int rate = menu.getCurrentRate();
        String rateText = rate > 0 ? "Rate: +" + rate + " FE/t" : "Rate: Idle";

        // Stored and capacity share a line above the fuel slot, the rate sits below it.
        graphics.drawString(font, "Stored: " + menu.getEnergyStored() + " / " + menu.getEnergyCapacity() + " FE",
                8, 20, 0x404040, false);
        graphics.drawString(font, rateText, 8, 56, 0x404040, false);
    }
}
