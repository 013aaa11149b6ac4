// Stand-in for Trivial Thoughts' ItemLoader, written from this project's calls.
package snowdragon.trivialthoughts.item;

import net.minecraft.item.Item;

public class ItemLoader {
    public static Item trtItemCore = new Item().func_77655_b("trtItemCore").func_77627_a(true);
}
