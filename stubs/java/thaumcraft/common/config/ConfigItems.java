// Stand-in for Thaumcraft 4's ConfigItems (items registered under the "Thaumcraft" mod id), written from this project's calls.
package thaumcraft.common.config;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.items.wands.foci.ItemFocusFrost;

public class ConfigItems {
    public static Item itemWandCasting = new ItemWandCasting().func_77655_b("WandCasting");
    public static Item itemShard = new Item().func_77627_a(true).func_77655_b("ItemShard");
    public static Item itemFocusFrost = new ItemFocusFrost().func_77655_b("FocusFrost");

    public static void init() {
        GameRegistry.registerItem(itemWandCasting, "WandCasting", "Thaumcraft");
        GameRegistry.registerItem(itemShard, "ItemShard", "Thaumcraft");
        GameRegistry.registerItem(itemFocusFrost, "FocusFrost", "Thaumcraft");
    }
}
