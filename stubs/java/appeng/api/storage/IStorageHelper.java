// Stand-in for Applied Energistics 2's IStorageHelper, written from this project's calls.
package appeng.api.storage;

import appeng.api.storage.data.IAEItemStack;
import net.minecraft.item.ItemStack;

public interface IStorageHelper {
    IAEItemStack createItemStack(ItemStack stack);
}
