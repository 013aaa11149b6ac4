// Stand-in for Recurrent Complex's ItemInventoryGenSingleTag, written from this project's calls.
package ivorius.reccomplex.items;

import ivorius.reccomplex.worldgen.inventory.WeightedItemCollection;
import java.util.Random;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ItemInventoryGenSingleTag extends ItemInventoryGenerationTag {
    public void generateInInventory(IInventory inventory, Random random, ItemStack stack, int fromSlot) {
        WeightedItemCollection collection = inventoryGenerator(stack);
        inventory.func_70299_a(fromSlot, collection.getRandomItemStack(random));
    }
}
