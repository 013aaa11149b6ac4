// Stand-in for Minecraft 1.7.10's GuiScreen (keeps its buttons; clicks reach actionPerformed), written from this project's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    public final List<List<String>> hoveringTexts = new ArrayList<>();

    public void func_146280_a(Minecraft mc, int w, int h) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = w;
        field_146295_m = h;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mx, int my, float partial) {
        for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mx, my);
    }

    protected void func_73869_a(char c, int key) {
        if (key == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mx, int my, int button) {
        if (button == 0) {
            for (Object o : new ArrayList<>(field_146292_n)) {
                GuiButton b = (GuiButton) o;
                if (b.func_146116_c(field_146297_k, mx, my)) func_146284_a(b);
            }
        }
    }

    protected void func_146284_a(GuiButton b) {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146276_q_() {
    }

    protected void func_146283_a(List list, int x, int y) {
        drawHoveringText(list, x, y, field_146289_q);
    }

    /**
     * Only stores a copy of the lines, unlike Minecraft, which draws the tooltip.
     */
    protected void drawHoveringText(List list, int x, int y, FontRenderer font) {
        hoveringTexts.add(new ArrayList<String>(list));
    }
}
