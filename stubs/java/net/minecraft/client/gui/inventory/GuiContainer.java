// Stand-in for Minecraft 1.7.10's GuiContainer, written from this project's calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container c) {
        field_147002_h = c;
    }

    /**
     * Unlike Minecraft, it does not make this container the player's open container.
     */
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public void func_73863_a(int mx, int my, float partial) {
        func_146976_a(partial, mx, my);
        super.func_73863_a(mx, my, partial);
        func_146979_b(mx, my);
    }

    protected void func_146979_b(int mx, int my) {
    }

    protected abstract void func_146976_a(float partial, int mx, int my);

    protected boolean func_146978_c(int x, int y, int w, int h, int mx, int my) {
        mx -= field_147003_i;
        my -= field_147009_r;
        return mx >= x - 1 && mx < x + w + 1 && my >= y - 1 && my < y + h + 1;
    }

    public boolean func_73868_f() {
        return false;
    }

    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
