// Stand-in for manametalmod's extra item slots of an entity (items[]; 0-14 bag, 15 and up equipment), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import net.minecraft.item.ItemStack;

public class NbtItem {
    public final ItemStack[] items = new ItemStack[40];
}
