// Stand-in for Alfheim's ItemSoulSword, written from this project's calls: unpatched, a hit deals 1 + soulLevel / 2.
package alfheim.common.item.equipment.tool;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class ItemSoulSword extends Item {
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        int soulLevel = stack.func_77942_o() ? stack.func_77978_p().func_74762_e("soulLevel") : 0;
        entity.func_70097_a(DamageSource.func_76365_a(player), 1.0f + soulLevel / 2.0f);
        return true;
    }
}
