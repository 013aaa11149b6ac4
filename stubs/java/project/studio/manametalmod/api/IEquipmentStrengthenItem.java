// Stand-in for manametalmod's IEquipmentStrengthenItem, written from this project's calls.
package project.studio.manametalmod.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

public interface IEquipmentStrengthenItem {
    boolean effect(ItemStack item, ItemStack target, EntityPlayer player, TileEntityItemUseTable tile);

    boolean canUse(ItemStack item, ItemStack target, EntityPlayer player, TileEntityItemUseTable tile);
}
