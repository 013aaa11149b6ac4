// Stand-in for manametalmod's WorldThuliumRemains (its relic item), written from this project's calls.
package project.studio.manametalmod.world;

import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class WorldThuliumRemains {
    public static final Item MagicItemLV_WorldThuliumRemains_0 = MMMItems.item(new Item(), "MagicItemLV_WorldThuliumRemains_0");
}
