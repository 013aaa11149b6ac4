// Stand-in for manametalmod's GemCraftCore (gem-craft items), written from this project's calls.
package project.studio.manametalmod.produce.gemcraft;

import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class GemCraftCore {
    public static final Item gemPotion1 = MMMItems.item(new Item(), "gemPotion1");
    public static final Item Agem = MMMItems.item(new Item().func_77627_a(true), "Agem");
}
