// Stand-in for manametalmod's TileEntityItemUseTable (slot 0 strengthening item, slot 1 target), written from this project's calls.
package project.studio.manametalmod.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.api.IEquipmentStrengthenItem;

public class TileEntityItemUseTable extends TileEntityInventoryBase {
    public final ItemStack[] items = new ItemStack[2];

    public ItemStack[] inventory() {
        return items;
    }

    public boolean useItem(EntityPlayer player) {
        ItemStack tool = items[0];
        ItemStack target = items[1];
        if (tool == null || target == null || !(tool.func_77973_b() instanceof IEquipmentStrengthenItem)) return false;
        IEquipmentStrengthenItem item = (IEquipmentStrengthenItem) tool.func_77973_b();
        if (!item.canUse(tool, target, player, this)) return false;
        if (!item.effect(tool, target, player, this)) return false;
        func_70298_a(0, 1);
        func_70296_d();
        return true;
    }
}
