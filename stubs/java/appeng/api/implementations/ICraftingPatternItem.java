// Stand-in for Applied Energistics 2's ICraftingPatternItem, written from this project's calls.
package appeng.api.implementations;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface ICraftingPatternItem {
    ICraftingPatternDetails getPatternForItem(ItemStack is, World w);
}
