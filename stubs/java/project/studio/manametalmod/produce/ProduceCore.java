// Stand-in for manametalmod's ProduceCore (life-skill items), written from this project's calls.
package project.studio.manametalmod.produce;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import project.studio.manametalmod.items.ItemFoodHuman;
import project.studio.manametalmod.items.MMMItems;
import project.studio.manametalmod.produce.beekeeping.TileEntityBeehive;
import project.studio.manametalmod.produce.brewing.TileEntityAdvancedBrewing;

public class ProduceCore {
    public static final Item ManaPotionBottles = MMMItems.item(new Item().func_77627_a(true), "ManaPotionBottles");
    public static final Item ItemAdvancedPotionE = MMMItems.item(new Item().func_77627_a(true).func_77625_d(1), "ItemAdvancedPotionE");
    public static final Item ItemLeather = MMMItems.item(new Item(), "ItemLeather");
    public static final Item ItemFoodHuman = MMMItems.item(new ItemFoodHuman(), "ItemFoodHuman");
    public static final Item item_Festival_foods2 = MMMItems.item(new ItemFood(4, 0.4F, false).func_77627_a(true), "item_Festival_foods2");
    public static final Item ItemFoodMoon = MMMItems.item(new ItemFood(4, 0.4F, false).func_77627_a(true), "ItemFoodMoon");
    public static final Item Strawberry_crop = MMMItems.item(new Item().func_77627_a(true), "Strawberry_crop");

    static {
        GameRegistry.registerTileEntity(TileEntityAdvancedBrewing.class, "TileEntityAdvancedBrewing");
        GameRegistry.registerTileEntity(TileEntityBeehive.class, "TileEntityBeehive");
    }
}
