// Stand-in for Minecraft 1.7.10's Tessellator (counts vertices, draws nothing), written from this project's calls.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    public int field_78406_i;
    private boolean field_78415_z;

    public void func_78382_b() {
        func_78371_b(7);
    }

    /**
     * Opening again while already drawing just resets the count; Minecraft throws instead.
     */
    public void func_78371_b(int mode) {
        field_78415_z = true;
        field_78406_i = 0;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        ++field_78406_i;
    }

    public int func_78381_a() {
        if (!field_78415_z) throw new IllegalStateException("Not tesselating!");
        field_78415_z = false;
        return field_78406_i * 32;
    }
}
