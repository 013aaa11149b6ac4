package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.M3EOreRegistry;

import net.minecraftforge.common.MinecraftForge;

public class OreHandler {

    public static OreHandler INSTANCE = new OreHandler();

    private OreHandler() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * registerAllOres adds a new MineOre constant for every ore it walks, so it runs only while no
     * ore has one yet; a reload after that adds nothing.
     */
    public static void registry() {
        if (M3EOreRegistry.getRegisteredOres().isEmpty()) M3EOreRegistry.registerAllOres();
    }

}
