// Stand-in for manametalmod's ITitleItem, written from this project's calls.
package project.studio.manametalmod.api;

import net.minecraft.item.ItemStack;

public interface ITitleItem {
    String getTextTitle(ItemStack item);

    String getTitle(ItemStack item);

    String getTail(ItemStack item);
}
