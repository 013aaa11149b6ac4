// Stand-in for manametalmod's TileEntityManaGravityWell (mixin target), written from this project's calls.
package project.studio.manametalmod.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityManaGravityWell extends TileEntityInventoryBase {
    public final ItemStack[] items = new ItemStack[9];

    public ItemStack[] inventory() {
        return items;
    }

    public boolean func_102007_a(int slot, ItemStack item, int face) {
        return slot == 0 && item != null && face == 1;
    }
}
