// Stand-in for Botania's IManaItem, written from this project's calls.
package vazkii.botania.api.mana;

import net.minecraft.item.ItemStack;

public interface IManaItem {
    int getMana(ItemStack stack);

    int getMaxMana(ItemStack stack);

    void addMana(ItemStack stack, int mana);
}
