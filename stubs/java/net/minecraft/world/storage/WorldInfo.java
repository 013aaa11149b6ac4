// Stand-in for Minecraft 1.7.10's WorldInfo, written from this project's calls.
package net.minecraft.world.storage;

public class WorldInfo {
    private long field_76100_a;
    private int field_76099_c, field_76096_d = 64, field_76097_e;
    private long field_82575_g;
    private long field_76094_f;

    public long func_76063_b() {
        return field_76100_a;
    }

    public int func_76079_c() {
        return field_76099_c;
    }

    public int func_76075_d() {
        return field_76096_d;
    }

    public int func_76074_e() {
        return field_76097_e;
    }

    public void func_76081_a(int x, int y, int z) {
        field_76099_c = x;
        field_76096_d = y;
        field_76097_e = z;
    }

    public long func_82573_f() {
        return field_82575_g;
    }

    public void func_82572_b(long t) {
        field_82575_g = t;
    }

    public long func_76073_f() {
        return field_76094_f;
    }

    public void func_76068_b(long t) {
        field_76094_f = t;
    }
}
