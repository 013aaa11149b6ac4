// Stand-in for Alfheim's ItemSoulSword, written from this project's calls: unpatched, it deals nothing itself and returns false (the normal attack runs).
package alfheim.common.item.equipment.tool;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemSoulSword extends Item {
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }
}
