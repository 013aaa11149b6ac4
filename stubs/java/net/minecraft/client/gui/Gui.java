// Stand-in for Minecraft 1.7.10's Gui (drawing helpers; strings drawn go through the FontRenderer), written from this project's calls.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int x1, int y1, int x2, int y2, int color) {
    }

    protected void func_73733_a(int x1, int y1, int x2, int y2, int c1, int c2) {
    }

    public void func_73732_a(FontRenderer f, String s, int x, int y, int color) {
        f.func_78261_a(s, x - f.func_78256_a(s) / 2, y, color);
    }

    public void func_73731_b(FontRenderer f, String s, int x, int y, int color) {
        f.func_78261_a(s, x, y, color);
    }
}
