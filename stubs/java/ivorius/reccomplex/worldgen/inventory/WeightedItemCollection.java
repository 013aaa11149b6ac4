// Stand-in for Recurrent Complex's WeightedItemCollection, written from this project's calls.
package ivorius.reccomplex.worldgen.inventory;

import java.util.Random;
import net.minecraft.item.ItemStack;

public interface WeightedItemCollection {
    ItemStack getRandomItemStack(Random random);
}
