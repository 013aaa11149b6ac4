// Stand-in for Alfheim's ChunkProviderNiflheim, written from this project's calls.
package alfheim.common.world.dim.niflheim;

public class ChunkProviderNiflheim {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int f(int x) {
            return (int) (Math.sin(x / 128.0) * 64.0);
        }
    }
}
