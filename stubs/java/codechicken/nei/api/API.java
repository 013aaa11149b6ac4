// Stand-in for NEI's API, written from this project's calls.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class API {
    public static final List<ItemStack> hiddenItems = new ArrayList<>();

    public static void hideItem(ItemStack item) {
        hiddenItems.add(item);
    }
}
