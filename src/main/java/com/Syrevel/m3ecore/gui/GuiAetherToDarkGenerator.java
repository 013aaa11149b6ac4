/*
 * Client screen for the aether-to-dark generator. The constructor builds the matching container
 * and keeps the tile so that each frame can read its energy values. The background pass paints the
 * panel, the two energy bars and the slot frames. The foreground pass writes the labels and live
 * figures and shows a tooltip when the mouse is over either bar.
 */
package com.Syrevel.m3ecore.gui;

import com.Syrevel.m3ecore.block.Controller.ContainerAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.opengl.GL11;

public class GuiAetherToDarkGenerator extends GuiContainer {
    private final TileEntityAetherToDarkGenerator te;

    public GuiAetherToDarkGenerator(InventoryPlayer playerInv, TileEntityAetherToDarkGenerator tile) {
        super(new ContainerAetherToDarkGenerator(playerInv, tile));
        this.te = tile;
        // The panel is 176×166, and every fixed coordinate below fits inside it: bars at y 18 and
        // 34, a separator at 66, inventory rows from 83 and the hotbar at 141.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // The backdrop is drawn first so that the panel and slots painted by super land on top of
        // it.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTick);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(I18n.func_135052_a("tile.aether_to_dark_generator.name"), 8, 6, 0x404040);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, 72, 0x404040);

        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("tooltip.aether_to_dark_generator.aether") + ": "
                        + te.aetherEnergy.getEnergy() + "/" + te.getMaxEnergy(), 8, 18, 0x404040
        );
        // Dark capacity is MAX_DARK, not read from the tile; the bar width uses the same
        // figure.
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("tooltip.aether_to_dark_generator.dark") + ": "
                        + te.darkEnergy.getEnergy() + "/" + TileEntityAetherToDarkGenerator.MAX_DARK, 8, 30, 0x404040
        );
        // Rate and per-tick figures are constants, not read from the tile.
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("tooltip.aether_to_dark_generator.rate") + ": 1:" + TileEntityAetherToDarkGenerator.CONVERT_RATIO, 8, 42, 0x404040
        );
        this.field_146289_q.func_78276_b(
                I18n.func_135052_a("tooltip.aether_to_dark_generator.convert") + ": "
                        + TileEntityAetherToDarkGenerator.MAX_CONVERT_AETHER_PER_TICK + " "
                        + I18n.func_135052_a("tooltip.aether_to_dark_generator.aether") + "/t", 8, 54, 0x404040
        );

        // The hit rectangles match the bar tracks drawn in the background (x 8 to 168, y 18 to 26
        // and 34 to 42). The dark tooltip therefore answers to the bar, not to its text line at y
        // 30.
        if (this.func_146978_c(8, 18, 160, 8, mouseX, mouseY)) {
            List<String> tooltip = new ArrayList<String>();
            tooltip.add(
                    I18n.func_135052_a("tooltip.aether_to_dark_generator.aether") + ": "
                            + te.aetherEnergy.getEnergy() + "/" + te.getMaxEnergy()
            );
            // The foreground text is placed relative to the panel's corner, so the mouse is
            // shifted by the same left and top offsets before the tooltip is drawn.
            this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
        }
        if (this.func_146978_c(8, 34, 160, 8, mouseX, mouseY)) {
            List<String> tooltip = new ArrayList<String>();
            tooltip.add(
                    I18n.func_135052_a("tooltip.aether_to_dark_generator.dark") + ": "
                            + te.darkEnergy.getEnergy() + "/" + TileEntityAetherToDarkGenerator.MAX_DARK
            );
            this.func_146283_a(tooltip, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
        }
    }

    @Override
    protected void func_146976_a(float partialTick, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int x = this.field_147003_i;
        int y = this.field_147009_r;

        this.func_73733_a(x, y, x + this.field_146999_f, y + this.field_147000_g, 0xFF1E1E24, 0xFF101014);
        this.func_73733_a(x + 4, y + 4, x + this.field_146999_f - 4, y + this.field_147000_g - 4, 0xFF2A2C36, 0xFF181A20);

        func_73734_a(x + 8, y + 18, x + 168, y + 26, 0xFF111111);
        func_73734_a(x + 8, y + 34, x + 168, y + 42, 0xFF111111);

        // The fill scales energy to 158 px inside the 160 px track, e.g. 500 of 1000 gives 79.
        // Multiplying before dividing keeps integer precision, and a non-positive maximum gives an
        // empty bar instead of dividing by zero.
        int aetherWidth = te.getMaxEnergy() <= 0 ? 0 : (te.aetherEnergy.getEnergy() * 158 / te.getMaxEnergy());
        // There is no zero check here, so this relies on MAX_DARK being positive.
        int darkWidth = (te.darkEnergy.getEnergy() * 158 / TileEntityAetherToDarkGenerator.MAX_DARK);
        // A zero width skips the gradient call, leaving only the dark track.
        if (aetherWidth > 0) {
            this.func_73733_a(x + 9, y + 19, x + 9 + aetherWidth, y + 25, 0xFFB56CFF, 0xFFE0B3FF);
        }
        if (darkWidth > 0) {
            this.func_73733_a(x + 9, y + 35, x + 9 + darkWidth, y + 41, 0xFF5B0F8A, 0xFFB03CFF);
        }

        func_73734_a(x + 8, y + 66, x + 168, y + 67, 0xFF555555);
        // Frames are 18 px squares, so the three rows sit at y 83, 101 and 119, with the hotbar 22
        // px lower at 141.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.drawSlotFrame(x + 7 + col * 18, y + 83 + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            this.drawSlotFrame(x + 7 + col * 18, y + 141);
        }
    }

    /**
     * The frame is an 18×18 grey square with white top and left edges, a dark inner square and
     * black right and bottom edges, which gives a sunken slot look.
     */
    private void drawSlotFrame(int x, int y) {
        func_73734_a(x, y, x + 18, y + 18, 0xFF8B8B8B);
        func_73734_a(x, y, x + 17, y + 1, 0xFFFFFFFF);
        func_73734_a(x, y, x + 1, y + 17, 0xFFFFFFFF);
        func_73734_a(x + 1, y + 1, x + 17, y + 17, 0xFF373737);
        func_73734_a(x + 17, y, x + 18, y + 18, 0xFF000000);
        func_73734_a(x, y + 17, x + 18, y + 18, 0xFF000000);
    }
}
