// Stand-in for AE2 Fluid Crafting's FCBaseMEGui, written from this project's calls.
package com.glodblock.github.client.gui.base;

import com.glodblock.github.client.gui.GuiFCImgButton;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public class FCBaseMEGui extends GuiContainer {
    protected GuiFCImgButton magnetFilter = new GuiFCImgButton(0, 0, "MAGNET", "FILTER");
    protected GuiFCImgButton restockEnableBtn = new GuiFCImgButton(0, 18, "RESTOCK", "ENABLE");
    protected GuiFCImgButton restockDisableBtn = new GuiFCImgButton(0, 18, "RESTOCK", "DISABLE");
    protected GuiFCImgButton magnetOff = new GuiFCImgButton(0, 36, "MAGNET", "OFF");
    protected GuiFCImgButton magnetME = new GuiFCImgButton(0, 36, "MAGNET", "ME");
    protected GuiFCImgButton magnetInv = new GuiFCImgButton(0, 36, "MAGNET", "INV");
    public String magnetMode = "OFF";
    public boolean restock;
    public boolean filterOpen;

    public FCBaseMEGui(Container container) {
        super(container);
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        GuiFCImgButton[] all = {magnetFilter, restockEnableBtn, restockDisableBtn, magnetOff, magnetME, magnetInv};
        for (GuiFCImgButton b : all) this.field_146292_n.add(b);
    }

    protected void func_146284_a(GuiButton btn) {
        if (btn == magnetFilter) filterOpen = true;
        else if (btn == restockEnableBtn) restock = true;
        else if (btn == restockDisableBtn) restock = false;
        else if (btn instanceof GuiFCImgButton && ((GuiFCImgButton) btn).key.equals("MAGNET")) magnetMode = ((GuiFCImgButton) btn).value;
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
