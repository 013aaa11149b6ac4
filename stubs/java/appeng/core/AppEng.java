// Stand-in for Applied Energistics 2's mod class: registers the two AE2 names the default ore config gives (a subtyped material item and the sky stone block) at preInit, written from this project's calls.
package appeng.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

@Mod(modid = "appliedenergistics2", name = "AppliedEnergistics2")
public class AppEng {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Item itemMultiMaterial = new Item().func_77627_a(true).func_77655_b("appliedenergistics2.ItemMultiMaterial");
        GameRegistry.registerItem(itemMultiMaterial, "item.ItemMultiMaterial", "appliedenergistics2");
        Block blockSkyStone = new Block(Material.field_151576_e) {
        }.func_149663_c("appliedenergistics2.BlockSkyStone");
        GameRegistry.registerBlock(blockSkyStone, ItemBlock.class, "tile.BlockSkyStone", "appliedenergistics2");
    }
}
