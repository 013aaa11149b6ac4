// Stand-in for Alfheim's CustomWorldData, written from this project's calls.
package alfheim.common.world.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import net.minecraft.world.World;

public class CustomWorldData {
    public static final Companion Companion = new Companion();
    private final HashMap<String, List<Pair<Integer, Integer>>> structures = new HashMap<>();

    public HashMap<String, List<Pair<Integer, Integer>>> getStructures() {
        return structures;
    }

    public static final class Companion {
        /**
         * Held only in memory here and never saved, unlike Alfheim's per-world saved data.
         */
        private final Map<World, CustomWorldData> data = new WeakHashMap<>();

        public CustomWorldData getCustomData(World world) {
            return data.computeIfAbsent(world, w -> new CustomWorldData());
        }
    }
}
