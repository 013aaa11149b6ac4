// Stand-in for Minecraft 1.7.10's RangedAttribute, written from this project's calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double def, min, max;
    private boolean watch;

    /**
     * Unlike the game, accepts min above max or a default outside the range.
     */
    public RangedAttribute(String name, double def, double min, double max) {
        this.name = name;
        this.def = def;
        this.min = min;
        this.max = max;
    }

    public RangedAttribute func_111112_a(boolean w) {
        watch = w;
        return this;
    }

    public String func_111108_a() {
        return name;
    }

    public double func_111109_a(double v) {
        return Math.max(min, Math.min(max, v));
    }

    public double func_111110_b() {
        return def;
    }

    public boolean func_111111_c() {
        return watch;
    }
}
