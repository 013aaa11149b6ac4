// Stand-in for FML's FMLLaunchHandler: the side the start runs as (the agent argument "server" makes
// it a dedicated server). Mixin reads it to choose the "client" mixins.
package cpw.mods.fml.relauncher;

public class FMLLaunchHandler {
    public static boolean server;

    public static Side side() {
        return server ? Side.SERVER : Side.CLIENT;
    }
}
