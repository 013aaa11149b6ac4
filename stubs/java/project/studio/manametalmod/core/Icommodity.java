// Stand-in for manametalmod's Icommodity (a priced reward), written from this project's calls.
package project.studio.manametalmod.core;

import net.minecraft.item.ItemStack;

public interface Icommodity {
    ItemStack getItem();

    int getPrice();
}
