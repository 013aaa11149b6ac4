// Stand-in for Applied Energistics 2's IAEItemStack, written from this project's calls.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {
    ItemStack getItemStack();

    long getStackSize();

    IAEItemStack setStackSize(long size);

    IAEItemStack copy();

    boolean isSameType(IAEItemStack other);
}
