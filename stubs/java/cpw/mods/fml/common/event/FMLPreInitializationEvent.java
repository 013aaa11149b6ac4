// Stand-in for FML 1.7.10's FMLPreInitializationEvent, written from this project's calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.Loader;
import java.io.File;

public class FMLPreInitializationEvent extends FMLEvent {
    private final String modId;

    public FMLPreInitializationEvent(String modId) {
        this.modId = modId;
    }

    public File getModConfigurationDirectory() {
        return Loader.instance().getConfigDir();
    }

    public File getSuggestedConfigurationFile() {
        return new File(getModConfigurationDirectory(), modId + ".cfg");
    }
}
