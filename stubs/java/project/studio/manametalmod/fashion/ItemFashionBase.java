// Stand-in for manametalmod's ItemFashionBase, written from this project's calls.
package project.studio.manametalmod.fashion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public abstract class ItemFashionBase extends Item implements IFashionItem {
    public IIcon icon;

    public ItemFashionBase(String name) {
        func_77655_b(name);
        func_77625_d(1);
    }

    public boolean canEquipment(ItemStack item, EntityPlayer player, World world) {
        return item != null;
    }

    public long getValue(ItemStack item) {
        return 0;
    }

    public int TypeCount() {
        return 1;
    }
}
