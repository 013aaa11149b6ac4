// Stand-in for manametalmod's FishingCore (fish items), written from this project's calls.
package project.studio.manametalmod.produce.fishing;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class FishingCore {
    public static final Item fish_M3_Life = MMMItems.item(new Item(), "fish_M3_Life");
    public static final Item fish_egg = MMMItems.item(new Item(), "fish_egg");
    public static final Item fish_M3_Dead = MMMItems.item(new Item().func_77627_a(true), "fish_M3_Dead");
    public static final Item fish_food = MMMItems.item(new Item(), "fish_food");

    static {
        GameRegistry.registerTileEntity(TileEntityFishPool.class, "TileEntityFishPool");
    }
}
