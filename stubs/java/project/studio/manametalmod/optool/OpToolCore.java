// Stand-in for manametalmod's OpToolCore (holy-device tickets), written from this project's calls.
package project.studio.manametalmod.optool;

import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class OpToolCore {
    public static final Item ItemDropTest = MMMItems.item(new Item(), "ItemDropTest");
    public static final Item ItemDropTestGold = MMMItems.item(new Item(), "ItemDropTestGold");
}
