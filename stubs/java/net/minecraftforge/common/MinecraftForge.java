// Stand-in for Forge 1.7.10's MinecraftForge, written from this project's calls.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus("MinecraftForge.EVENT_BUS");
    public static final EventBus TERRAIN_GEN_BUS = new EventBus("MinecraftForge.TERRAIN_GEN_BUS");
    public static final EventBus ORE_GEN_BUS = new EventBus("MinecraftForge.ORE_GEN_BUS");
}
