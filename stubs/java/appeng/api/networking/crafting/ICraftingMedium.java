// Stand-in for Applied Energistics 2's ICraftingMedium, written from this project's calls.
package appeng.api.networking.crafting;

import net.minecraft.inventory.InventoryCrafting;

public interface ICraftingMedium {
    boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table);

    boolean isBusy();
}
