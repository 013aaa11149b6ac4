// Stand-in for Minecraft 1.7.10's Entity (with Forge's entity data), written from this project's calls.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    private static int field_70152_a;
    public int field_145783_c = field_70152_a++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70129_M;
    public int field_70173_aa;
    public int field_70172_ad;
    public int field_71093_bK;
    public Entity field_70153_n;
    public Entity field_70154_o;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    private NBTTagCompound customEntityData;
    private boolean sneaking;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        if (world != null) field_71093_bK = world.field_73011_w.field_76574_g;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound nbt);

    protected abstract void func_70014_b(NBTTagCompound nbt);

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public int func_145782_y() {
        return field_145783_c;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    /**
     * Gives the class's simple name, where Minecraft looks up the translated entity name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public net.minecraft.util.IChatComponent func_145748_c_() {
        return new net.minecraft.util.ChatComponentText(func_70005_c_());
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = field_70169_q = field_70165_t = x;
        field_70137_T = field_70167_r = field_70163_u = y + field_70129_M;
        field_70136_U = field_70166_s = field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y - field_70129_M, z - w, x + w, y - field_70129_M + field_70131_O, z + w);
    }

    protected void func_70105_a(float w, float h) {
        field_70130_N = w;
        field_70131_O = h;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    /**
     * Only saves the previous position and ticks; Minecraft also handles fire, water, lava and
     * portals.
     */
    public void func_70030_z() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        ++field_70173_aa;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * Returns true unless invulnerable, where Minecraft's base version always returns false.
     */
    public boolean func_70097_a(DamageSource src, float amount) {
        return !func_85032_ar();
    }

    public boolean func_85032_ar() {
        return false;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean b) {
        sneaking = b;
    }

    /**
     * Remounting leaves the old mount's rider link, and dismounting doesn't move the rider;
     * Minecraft clears that link and sets the rider atop the mount.
     */
    public void func_70078_a(Entity mount) {
        if (mount == null) {
            if (field_70154_o != null) field_70154_o.field_70153_n = null;
            field_70154_o = null;
            return;
        }
        field_70154_o = mount;
        mount.field_70153_n = this;
    }

    public float func_70047_e() {
        return 0.0F;
    }

    public double func_70092_e(double x, double y, double z) {
        double a = field_70165_t - x, b = field_70163_u - y, c = field_70161_v - z;
        return a * a + b * b + c * c;
    }

    public double func_70068_e(Entity e) {
        return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    /**
     * Moves this same object into the target world; Minecraft creates a copy there and kills the
     * original.
     */
    public void func_71027_c(int dim) {
        if (field_70170_p == null || field_70170_p.field_72995_K) return;
        net.minecraft.server.MinecraftServer s = net.minecraft.server.MinecraftServer.func_71276_C();
        World target = s == null ? null : s.func_71218_a(dim);
        field_70170_p.func_72900_e(this);
        field_71093_bK = dim;
        if (target != null) {
            field_70128_L = false;
            field_70170_p = target;
            target.func_72838_d(this);
        }
    }

    public void func_70074_a(EntityLivingBase killed) {
    }

    public int hashCode() {
        return field_145783_c;
    }

    public boolean equals(Object o) {
        return o instanceof Entity e && e.field_145783_c == field_145783_c;
    }
}
