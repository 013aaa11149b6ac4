// Stand-in for AE2 Fluid Crafting's GuiFCImgButton, written from this project's calls.
package com.glodblock.github.client.gui;

import net.minecraft.client.gui.GuiButton;

public class GuiFCImgButton extends GuiButton {
    public final String key;
    public final String value;

    public GuiFCImgButton(int x, int y, String key, String value) {
        super(0, x, y, 16, 16, "");
        this.key = key;
        this.value = value;
    }
}
