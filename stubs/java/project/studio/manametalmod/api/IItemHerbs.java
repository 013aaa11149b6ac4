// Stand-in for manametalmod's IItemHerbs (brewing herbs), written from this project's calls.
package project.studio.manametalmod.api;

import net.minecraft.item.ItemStack;

public interface IItemHerbs {
    Object[] getEffects(ItemStack stack);
}
