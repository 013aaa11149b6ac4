// Stand-in for manametalmod's IMagicItem, written from this project's calls.
package project.studio.manametalmod.api.weapon;

import net.minecraft.item.ItemStack;
import project.studio.manametalmod.core.ManaItemType;

public interface IMagicItem {
    ManaItemType getType(ItemStack stack);
}
