// Stand-in for manametalmod's TileEntityDungeonChest (locked loot chest), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

import net.minecraft.item.ItemStack;
import project.studio.manametalmod.tileentity.TileEntityInventoryBase;

public class TileEntityDungeonChest extends TileEntityInventoryBase {
    public boolean lock = true;
    public final ItemStack[] chest = new ItemStack[27];

    public ItemStack[] inventory() {
        return chest;
    }
}
