// Stand-in for Recurrent Complex's WeightedItemCollectionRegistry, written from this project's calls.
package ivorius.reccomplex.worldgen.inventory;

import java.util.HashMap;
import java.util.Map;

public class WeightedItemCollectionRegistry {
    public static final Map<String, WeightedItemCollection> collections = new HashMap<>();

    public static void register(String key, WeightedItemCollection collection) {
        collections.put(key, collection);
    }

    public static WeightedItemCollection itemCollection(String key) {
        return key == null ? null : collections.get(key);
    }
}
