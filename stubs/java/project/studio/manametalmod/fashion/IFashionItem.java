// Stand-in for manametalmod's IFashionItem, written from this project's calls.
package project.studio.manametalmod.fashion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IFashionItem {
    FashionType getType();

    boolean canEquipment(ItemStack item, EntityPlayer player, World world);
}
