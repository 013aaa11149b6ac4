// Stand-in for Alfheim's AlfheimConfigHandler (Kotlin object), written from this project's calls.
package alfheim.common.core.handler;

public final class AlfheimConfigHandler {
    public static final AlfheimConfigHandler INSTANCE = new AlfheimConfigHandler();
    /**
     * These IDs are never read from a config here, unlike Alfheim's handler.
     */
    public int dimensionIDAlfheim = -105;
    public int dimensionIDNiflheim = -106;
    public int dimensionIDHelheim = -107;

    private AlfheimConfigHandler() {
    }

    public int getDimensionIDAlfheim() {
        return dimensionIDAlfheim;
    }

    public int getDimensionIDNiflheim() {
        return dimensionIDNiflheim;
    }

    public int getDimensionIDHelheim() {
        return dimensionIDHelheim;
    }
}
