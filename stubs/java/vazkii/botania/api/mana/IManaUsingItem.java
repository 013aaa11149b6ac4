// Stand-in for Botania's IManaUsingItem, written from this project's calls.
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface IManaUsingItem {
    boolean usesMana(ItemStack stack);
}
