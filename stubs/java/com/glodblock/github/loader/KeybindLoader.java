// Stand-in for AE2 Fluid Crafting's KeybindLoader, written from this project's calls.
package com.glodblock.github.loader;

public class KeybindLoader {
    public boolean restock;

    public void onKeyInput() {
        handleRestockKey();
    }

    private void handleRestockKey() {
        restock = !restock;
    }
}
