// Stand-in for FML 1.7.10's FMLCommonHandler, written from this project's calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus eventBus = new EventBus("FMLCommonHandler.bus");

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return eventBus;
    }

    public Side getSide() {
        return FMLLaunchHandler.side();
    }

    /**
     * Returns the launch side, whereas FML decides from the calling thread.
     */
    public Side getEffectiveSide() {
        return FMLLaunchHandler.side();
    }

    public MinecraftServer getMinecraftServerInstance() {
        return MinecraftServer.func_71276_C();
    }

    public void showGuiScreen(Object screen) {
        Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
    }
}
