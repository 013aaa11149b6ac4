// Stand-in for Minecraft 1.7.10's ResourceLocation, written from this project's calls.
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a;
    private final String field_110625_b;

    /**
     * An empty domain stays empty here, while the real class uses minecraft for a null or empty
     * domain.
     */
    public ResourceLocation(String domain, String path) {
        field_110626_a = domain.toLowerCase();
        field_110625_b = path;
    }

    public ResourceLocation(String s) {
        int i = s.indexOf(':');
        field_110626_a = i > 0 ? s.substring(0, i).toLowerCase() : "minecraft";
        field_110625_b = i >= 0 ? s.substring(i + 1) : s;
    }

    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
