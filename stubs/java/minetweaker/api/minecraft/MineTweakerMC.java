// Stand-in for MineTweaker 3's MineTweakerMC, written from this project's calls.
package minetweaker.api.minecraft;

import minetweaker.api.item.IItemStack;
import net.minecraft.item.ItemStack;

public class MineTweakerMC {
    public static ItemStack getItemStack(IItemStack item) {
        return item == null ? null : (ItemStack) item.getInternal();
    }

    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null ? null : () -> stack;
    }
}
