// Stand-in for manametalmod's LootM3 (boss rewards, mixin target), written from this project's calls.
package project.studio.manametalmod.loot;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.items.ItemCoinSpecial;

public class LootM3 {
    public static void addOtherRewards(EntityPlayer player, int coin, EntityLivingBase boss, ManaMetalModRoot rootTarget, LootBossItem bossitem, IDungeonDifficult difficult) {
        rootTarget.money.addMoneySpecial(coin * (difficult.ordinal() + 1), ItemCoinSpecial.CoinTypes.Boss);
        if (bossitem == null) return;
        for (ItemStack stack : bossitem.items) {
            if (stack != null && !player.field_71071_by.func_70441_a(stack.func_77946_l())) player.func_71019_a(stack.func_77946_l(), false);
        }
    }
}
