/*
 * Forge mod entry class that hands each of the three lifecycle events straight to a side-specific
 * proxy. It also holds the shared static handles: the creative tab, the logger and the network
 * channel. Those handles are created when the class loads, before any event arrives.
 */
package com.Syrevel.m3ecore;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.Syrevel.m3ecore.proxy.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = M3ECore.MOD_ID, name = M3ECore.MOD_ID, version = "1.7.10-1.6.6", acceptedMinecraftVersions = "[1.7.10]", dependencies = "required-after:manametalmod@[7.4.9,)")
public class M3ECore {

    public static final String MOD_ID = "m3ecore";
    public static final String CLIENT_PROXY = "com.Syrevel.m3ecore.proxy.ClientProxy";
    public static final String COMMON_PROXY = "com.Syrevel.m3ecore.proxy.CommonProxy";

    /**
     * The tab's icon is the bauble item returned for the name "Core".
     */
    public static final CreativeTabs CreativeTab = new CreativeTabs("m3ecore") {

        @Override
        public Item func_78016_d() {
            return M3EBaublesBasic.getBauble("Core");
        }
    };

    @Mod.Instance(MOD_ID)
    public static M3ECore instance;

    /**
     * Forge injects the client or common proxy depending on the side the game runs on.
     */
    @SidedProxy(clientSide = CLIENT_PROXY, serverSide = COMMON_PROXY)
    public static CommonProxy proxy;

    public static Logger logger = LogManager.getLogger(MOD_ID);

    /**
     * Creates a single channel named "m3ecore" that packet registrations elsewhere are expected to
     * share.
     */
    public static SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("m3ecore");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);

    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

}
