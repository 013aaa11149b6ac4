// Stand-in for Applied Energistics 2's Platform, written from this project's calls.
package appeng.util;

import cpw.mods.fml.common.FMLCommonHandler;

public class Platform {
    public static boolean isClient() {
        return FMLCommonHandler.instance().getEffectiveSide().isClient();
    }
}
