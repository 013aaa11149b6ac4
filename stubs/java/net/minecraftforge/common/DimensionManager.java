// Stand-in for Forge 1.7.10's DimensionManager (registered dimensions and loaded worlds), written from this project's calls.
package net.minecraftforge.common;

import java.util.Hashtable;
import java.util.TreeMap;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<>();
    private static final TreeMap<Integer, Integer> dimensions = new TreeMap<>();
    private static final Hashtable<Integer, Class<? extends WorldProvider>> providers = new Hashtable<>();

    static {
        // Forge maps 0, -1 and 1 to distinct surface, Nether and End providers; here all three get
        // the base WorldProvider.
        providers.put(0, WorldProvider.class);
        providers.put(-1, WorldProvider.class);
        providers.put(1, WorldProvider.class);
        dimensions.put(0, 0);
        dimensions.put(-1, -1);
        dimensions.put(1, 1);
    }

    /**
     * keepLoaded is ignored here; Forge records it for each provider type.
     */
    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        if (providers.containsKey(id)) return false;
        providers.put(id, provider);
        return true;
    }

    public static void registerDimension(int id, int providerType) {
        if (!providers.containsKey(providerType)) throw new IllegalArgumentException("Failed to register dimension for id " + id + ", provider type " + providerType + " does not exist");
        if (dimensions.containsKey(id)) throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }

    public static WorldServer[] getWorlds() {
        return worlds.values().toArray(new WorldServer[0]);
    }

    public static void setWorld(int id, WorldServer world) {
        if (world != null) worlds.put(id, world);
        else worlds.remove(id);
    }
}
