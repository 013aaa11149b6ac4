// Stand-in for FML 1.7.10's FMLEvent, written from this project's calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
