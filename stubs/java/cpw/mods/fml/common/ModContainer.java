// Stand-in for FML 1.7.10's ModContainer, written from this project's calls.
package cpw.mods.fml.common;

/**
 * A plain class here, while FML's ModContainer is an interface.
 */
public class ModContainer {
    private final String modId;
    private final String name;
    private final String version;
    private final Object mod;

    public ModContainer(String modId, String name, String version, Object mod) {
        this.modId = modId;
        this.name = name;
        this.version = version;
        this.mod = mod;
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Object getMod() {
        return mod;
    }
}
