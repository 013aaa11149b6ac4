// Stand-in for manametalmod's mod class: registers the stand-in items (MMMItems, FurnitureCore), EventFx and MessageFX at preInit, written from this project's calls.
package project.studio.manametalmod;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import project.studio.manametalmod.event.EventFx;
import project.studio.manametalmod.furniture.FurnitureCore;
import project.studio.manametalmod.items.ItemEpic;
import project.studio.manametalmod.items.MMMItems;
import project.studio.manametalmod.network.MessageFX;
import project.studio.manametalmod.network.PacketHandlerMana;

@Mod(modid = "manametalmod", name = "ManaMetalMod")
public class ManaMetalMod {
    @Mod.Instance("manametalmod")
    public static ManaMetalMod instance = new ManaMetalMod();

    public static Item DarkMatter;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        DarkMatter = MMMItems.item(new ItemEpic("DarkMatter", 1000L), "DarkMatter");
        Object[] content = { MMMItems.init(), FurnitureCore.BlockFurnitureBasesLight };
        MinecraftForge.EVENT_BUS.register(new EventFx());
        PacketHandlerMana.INSTANCE.registerMessage(MessageFX.class, MessageFX.class, 0, Side.CLIENT);
    }
}
