// Stand-in for Botania's ManaItemHandler, written from this project's calls.
package vazkii.botania.api.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class ManaItemHandler {
    public static boolean requestManaExact(ItemStack stack, EntityPlayer player, int manaToGet, boolean remove) {
        if (stack == null || player == null) return false;
        // Only the main inventory is searched; Botania also checks worn baubles.
        for (ItemStack s : player.field_71071_by.field_70462_a) {
            if (s == null || s == stack || !(s.func_77973_b() instanceof IManaItem)) continue;
            IManaItem item = (IManaItem) s.func_77973_b();
            if (item.getMana(s) >= manaToGet) {
                if (remove) item.addMana(s, -manaToGet);
                return true;
            }
        }
        return false;
    }
}
