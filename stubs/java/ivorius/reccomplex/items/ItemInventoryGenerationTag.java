// Stand-in for Recurrent Complex's ItemInventoryGenerationTag, written from this project's calls.
package ivorius.reccomplex.items;

import ivorius.reccomplex.worldgen.inventory.WeightedItemCollection;
import ivorius.reccomplex.worldgen.inventory.WeightedItemCollectionRegistry;
import java.util.Random;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class ItemInventoryGenerationTag extends Item {
    public static String inventoryGeneratorKey(ItemStack stack) {
        return stack != null && stack.func_77942_o() ? stack.func_77978_p().func_74779_i("itemCollectionKey") : null;
    }

    public static void setItemStackGeneratorKey(ItemStack stack, String key) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("itemCollectionKey", key);
    }

    public WeightedItemCollection inventoryGenerator(ItemStack stack) {
        return WeightedItemCollectionRegistry.itemCollection(inventoryGeneratorKey(stack));
    }

    public abstract void generateInInventory(IInventory inventory, Random random, ItemStack stack, int fromSlot);
}
