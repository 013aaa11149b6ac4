// Stand-in for Minecraft 1.7.10's TileEntity (registry by id, world and coordinates), written from this project's calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    public static final Map<String, Class<? extends TileEntity>> field_145855_i = new HashMap<>();
    public static final Map<Class<? extends TileEntity>, String> field_145853_j = new HashMap<>();
    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;
    public int field_145847_g = -1;
    public Block field_145854_h;

    public static void func_145826_a(Class<? extends TileEntity> c, String id) {
        if (field_145855_i.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
        field_145855_i.put(id, c);
        field_145853_j.put(c, id);
    }

    /**
     * An exception from reading the compound propagates here, and nothing is logged; Forge's
     * catches it, logs it and returns null, and warns when an unknown id is skipped.
     */
    public static TileEntity func_145827_c(NBTTagCompound nbt) {
        Class<? extends TileEntity> c = field_145855_i.get(nbt.func_74779_i("id"));
        if (c == null) return null;
        try {
            TileEntity t = c.getDeclaredConstructor().newInstance();
            t.func_145839_a(nbt);
            return t;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World w) {
        field_145850_b = w;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        String id = field_145853_j.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    public int func_145832_p() {
        if (field_145847_g == -1) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        return field_145847_g;
    }

    /**
     * Only the cached metadata is refreshed here; Minecraft's also marks the chunk modified and
     * notifies neighboring blocks.
     */
    public void func_70296_d() {
        if (field_145850_b != null) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
    }

    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
        return field_145854_h;
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void func_145836_u() {
        field_145854_h = null;
        field_145847_g = -1;
    }

    public boolean canUpdate() {
        return true;
    }

    public void onChunkUnload() {
    }

    public boolean shouldRefresh(Block oldBlock, Block newBlock, int oldMeta, int newMeta, World world, int x, int y, int z) {
        return oldBlock != newBlock;
    }
}
