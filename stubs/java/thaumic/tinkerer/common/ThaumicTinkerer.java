// Stand-in for Thaumic Tinkerer's mod class (its items registered under the "ThaumicTinkerer" mod id), written from this project's calls.
package thaumic.tinkerer.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import thaumic.tinkerer.common.item.kami.foci.ItemFocusShadowbeam;

@Mod(modid = "ThaumicTinkerer", name = "Thaumic Tinkerer", version = "2.5")
public class ThaumicTinkerer {
    public static Item kamiResource = new Item().func_77627_a(true).func_77655_b("kamiResource");
    public static Item focusShadowbeam = new ItemFocusShadowbeam().func_77655_b("focusShadowbeam");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerItem(kamiResource, "kamiResource", "ThaumicTinkerer");
        GameRegistry.registerItem(focusShadowbeam, "focusShadowbeam", "ThaumicTinkerer");
    }
}
