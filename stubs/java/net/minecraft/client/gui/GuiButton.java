// Stand-in for Minecraft 1.7.10's GuiButton, written from this project's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int w, int h, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = w;
        field_146121_g = h;
        field_146126_j = text;
    }

    /**
     * Only draws the label, always in the normal colour; Minecraft also draws the button texture
     * and recolours disabled or hovered labels.
     */
    public void func_146112_a(Minecraft mc, int mx, int my) {
        if (field_146125_m) func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
    }

    public boolean func_146116_c(Minecraft mc, int mx, int my) {
        return field_146124_l && field_146125_m && mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
    }
}
