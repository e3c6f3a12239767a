/*
 * Client screen for processing machines. It draws a background from a 200x166 spritesheet, a frame
 * for each output slot, a progress arrow and a bottom-up energy bar, then the title, inventory and
 * energy labels. All values are read from the menu, and every blit passes the sheet size so
 * texture coordinates map to pixels.
 */
package io.github.valritor.ssm.machine;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ProcessingMachineScreen extends AbstractContainerScreen<ProcessingMachineMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
        "ssm", "textures/gui/container/processing_machine.png");

    // Texture dimensions of the spritesheet
    private static final int TEXTURE_WIDTH = 200;
    private static final int TEXTURE_HEIGHT = 166;

    // Output slot placement and slot artwork location in the spritesheet
    private static final int OUTPUT_SLOT_START_X = 116;
    private static final int OUTPUT_SLOT_Y = 35;
    private static final int SLOT_ART_U = 55;
    private static final int SLOT_ART_V = 34;
    private static final int SLOT_ART_SIZE = 18;

    // Energy bar artwork
    private static final int ENERGY_BAR_BG_U = 182;
    private static final int ENERGY_BAR_V = 16;
    private static final int ENERGY_BAR_W = 6;
    private static final int ENERGY_BAR_H = 50;
    private static final int ENERGY_BAR_X = 152;
    private static final int ENERGY_BAR_Y = 18;
    private static final int ENERGY_BAR_U = 176;

    public ProcessingMachineScreen(ProcessingMachineMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Centers the 176x166 panel in the window, and all later positions are offsets from this
        // corner.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        // GUI background
        graphics.blit(TEXTURE, x, y, 0, 0, 0, imageWidth, imageHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Explicit slot frames from the spritesheet for each output slot
        for (int i = 0; i < menu.getOutputSlotCount(); i++) {
            // Frames start one pixel up and left of each slot so the 18-pixel art surrounds the
            // 16-pixel item. For example, the second output frame sits at x offset 116 + 18 - 1 =
            // 133.
            int sx = x + OUTPUT_SLOT_START_X + i * 18 - 1;
            int sy = y + OUTPUT_SLOT_Y - 1;
            graphics.blit(TEXTURE, sx, sy, 0, SLOT_ART_U, SLOT_ART_V, SLOT_ART_SIZE, SLOT_ART_SIZE, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }

        // Progress arrow — width scales with the fraction of progress
        int progress = menu.getProgress();
        int total = menu.getProcessTicks();
        // Skipped when the total is zero, which avoids dividing by zero.
        if (total > 0) {
            // The arrow is up to 24 pixels wide; for example, 50 of 200 ticks gives 24 * 50 / 200
            // = 6 pixels. Multiplying before dividing keeps integer division from rounding small
            // fractions down to zero.
            int fillWidth = 24 * progress / total;
            graphics.blit(TEXTURE, x + 79, y + 34,
                0, 176, 0,
                fillWidth, 16,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }

        // Energy bar background
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, y + ENERGY_BAR_Y,
            0, ENERGY_BAR_BG_U, ENERGY_BAR_V,
            ENERGY_BAR_W, ENERGY_BAR_H, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Energy fill (partial, bottom-up)
        int capacity = menu.getEnergyCapacity();
        // Example: 30000 of 60000 energy fills 50 * 30000 / 60000 = 25 rows, and a capacity of
        // zero gives an empty bar.
        int filledHeight = capacity > 0
            ? ENERGY_BAR_H * menu.getEnergyStored() / capacity : 0;
        // The top of the fill moves down by the number of empty rows so the bar grows from the
        // bottom. With 25 of 50 rows filled, it starts 25 pixels below the bar's top.
        int fillY = y + ENERGY_BAR_Y + (ENERGY_BAR_H - filledHeight);
        // Draw only the bottom `filledHeight` rows of the fill sprite.
        graphics.blit(TEXTURE, x + ENERGY_BAR_X, fillY,
            0, ENERGY_BAR_U, ENERGY_BAR_V + (ENERGY_BAR_H - filledHeight),
            ENERGY_BAR_W, filledHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        // imageHeight - 96 places the player inventory label at y 70.
        graphics.drawString(font, Component.translatable("container.inventory"), 8, imageHeight - 96, 0x404040, false);

        // Shows the raw stored amount, right-aligned 8 pixels from the panel's right edge on the
        // title's row.
        String energyText = menu.getEnergyStored() + " FE";
        int energyTextWidth = font.width(energyText);
        graphics.drawString(font, energyText, imageWidth - 8 - energyTextWidth, 6, 0x404040, false);
    }
}
