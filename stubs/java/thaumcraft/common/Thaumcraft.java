// Stand-in for Thaumcraft 4's mod class, written from this project's calls.
package thaumcraft.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraftforge.common.MinecraftForge;
import thaumcraft.common.config.ConfigItems;
import thaumcraft.common.lib.events.EventHandlerRunic;
import thaumcraft.common.tiles.TileAlchemyFurnaceAdvanced;
import thaumcraft.common.tiles.TileInfusionMatrix;
import thaumcraft.common.tiles.TilePedestal;

/**
 * Only items, three tile entities and the runic handler are set up here; Thaumcraft also loads its
 * config and blocks in this step.
 */
@Mod(modid = "Thaumcraft", name = "Thaumcraft", version = "4.2.3.5")
public class Thaumcraft {
    public static CommonProxy proxy = new CommonProxy();
    public static final EventHandlerRunic runicEventHandler = new EventHandlerRunic();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ConfigItems.init();
        GameRegistry.registerTileEntity(TilePedestal.class, "TilePedestal");
        GameRegistry.registerTileEntity(TileInfusionMatrix.class, "TileInfusionMatrix");
        GameRegistry.registerTileEntity(TileAlchemyFurnaceAdvanced.class, "TileAlchemyFurnaceAdvanced");
        MinecraftForge.EVENT_BUS.register(runicEventHandler);
    }
}
