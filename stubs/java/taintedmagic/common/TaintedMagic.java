// Stand-in for Tainted Magic's mod class (its foci registered under the "TaintedMagic" mod id), written from this project's calls.
package taintedmagic.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import taintedmagic.common.items.wand.foci.ItemFocusVisShard;
import thaumcraft.api.wands.ItemFocusBasic;

@Mod(modid = "TaintedMagic", name = "Tainted Magic", version = "r7.6")
public class TaintedMagic {
    public static Item itemFocusVisShard = new ItemFocusVisShard().func_77655_b("ItemFocusVisShard");
    public static Item itemFocusMageMace = new ItemFocusBasic().func_77655_b("ItemFocusMageMace");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerItem(itemFocusVisShard, "ItemFocusVisShard", "TaintedMagic");
        GameRegistry.registerItem(itemFocusMageMace, "ItemFocusMageMace", "TaintedMagic");
    }
}
