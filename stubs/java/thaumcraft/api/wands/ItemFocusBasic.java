// Stand-in for Thaumcraft 4's ItemFocusBasic (a wand focus; upgrades in the focus NBT list "upgrade"), written from this project's calls.
package thaumcraft.api.wands;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import thaumcraft.api.aspects.AspectList;

public class ItemFocusBasic extends Item {
    public ItemFocusBasic() {
        func_77625_d(1);
    }

    public AspectList getVisCost(ItemStack focusstack) {
        return new AspectList();
    }

    public int getUpgradeLevel(ItemStack focusstack, FocusUpgradeType type) {
        if (focusstack == null || !focusstack.func_77942_o()) return 0;
        NBTTagList list = focusstack.func_77978_p().func_150295_c("upgrade", 10);
        int level = 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            if (list.func_150305_b(i).func_74765_d("id") == type.id) level++;
        }
        return level;
    }

    public boolean isUpgradedWith(ItemStack focusstack, FocusUpgradeType type) {
        return getUpgradeLevel(focusstack, type) > 0;
    }

    public ItemStack onFocusRightClick(ItemStack wandstack, World world, EntityPlayer player, MovingObjectPosition movingobjectposition) {
        return wandstack;
    }

    public void onUsingFocusTick(ItemStack wandstack, EntityPlayer player, int count) {
    }
}
