// Stand-in for Minecraft 1.7.10's MathHelper, written from this project's calls.
package net.minecraft.util;

public class MathHelper {
    public static float func_76126_a(float f) {
        return (float) Math.sin(f);
    }

    public static float func_76134_b(float f) {
        return (float) Math.cos(f);
    }

    public static int func_76128_c(double d) {
        int i = (int) d;
        return d < i ? i - 1 : i;
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : (v > max ? max : v);
    }
}
