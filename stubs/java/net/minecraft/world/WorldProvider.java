// Stand-in for Minecraft 1.7.10's WorldProvider, written from this project's calls.
package net.minecraft.world;

public class WorldProvider {
    public World field_76579_a;
    public int field_76574_g;

    public final void func_76558_a(World w) {
        field_76579_a = w;
        func_76572_b();
    }

    protected void func_76572_b() {
    }
}
