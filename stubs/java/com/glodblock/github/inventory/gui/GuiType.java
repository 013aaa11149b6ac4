// Stand-in for AE2 Fluid Crafting's GuiType, written from this project's calls.
package com.glodblock.github.inventory.gui;

public enum GuiType {
    WIRELESS_FLUID_TERMINAL, WIRELESS_CRAFTING_TERMINAL, WIRELESS_FLUID_PATTERN_TERMINAL, WIRELESS_INTERFACE_TERMINAL
}
