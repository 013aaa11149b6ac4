// Stand-in for manametalmod's IQualityItem, written from this project's calls.
package project.studio.manametalmod.api;

import net.minecraft.item.ItemStack;

public interface IQualityItem {
    Quality getQuality(ItemStack item);
}
