// Stand-in for Thaumcraft 4's Aspect, written from this project's calls.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class Aspect {
    public static final LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();

    public static final Aspect AIR = new Aspect("aer");
    public static final Aspect EARTH = new Aspect("terra");
    public static final Aspect FIRE = new Aspect("ignis");
    public static final Aspect WATER = new Aspect("aqua");
    public static final Aspect ORDER = new Aspect("ordo");
    public static final Aspect ENTROPY = new Aspect("perditio");

    private final String tag;

    /**
     * Holds only a tag; Thaumcraft's Aspect also keeps a color and components.
     */
    public Aspect(String tag) {
        this.tag = tag;
        aspects.put(tag, this);
    }

    public String getTag() {
        return tag;
    }
}
