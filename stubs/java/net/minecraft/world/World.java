// Stand-in for Minecraft 1.7.10's World (blocks, metadata, tiles and entities kept in maps), written from this project's calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    protected WorldInfo field_72986_A = new WorldInfo();
    protected ISaveHandler field_73019_z;
    public List<Entity> field_72996_f = new ArrayList<>();
    public List<EntityPlayer> field_73010_i = new ArrayList<>();
    public List<Entity> field_73007_j = new ArrayList<>();
    public List<TileEntity> field_147482_g = new ArrayList<>();
    public final Map<Long, Block> blocks = new HashMap<>();
    public final Map<Long, Integer> metas = new HashMap<>();
    public final Map<Long, TileEntity> tiles = new HashMap<>();
    public final List<long[]> scheduledUpdates = new ArrayList<>();

    public World(WorldProvider provider, boolean remote) {
        field_73011_w = provider;
        field_72995_K = remote;
        provider.func_76558_a(this);
    }

    public World(boolean remote) {
        this(new WorldProvider(), remote);
    }

    public static long key(int x, int y, int z) {
        // Packs x and z into 26 bits each and y into 12, so coordinates 67108864 apart share one
        // entry, unlike real chunk storage.
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    public Block func_147439_a(int x, int y, int z) {
        Block b = blocks.get(key(x, y, z));
        return b == null ? Blocks.field_150350_a : b;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = metas.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_72899_e(int x, int y, int z) {
        return y >= 0 && y < 256;
    }

    /**
     * Only bit 1 of flags does anything here, and the real method's client resync for bit 2 and
     * its lighting updates are not done.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) return false;
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) return false;
        if (old != block && !field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
        TileEntity te = tiles.get(k);
        if (te != null && te.shouldRefresh(old, block, oldMeta, meta, this, x, y, z)) func_147475_p(x, y, z);
        if (block == Blocks.field_150350_a) {
            blocks.remove(k);
            metas.remove(k);
        } else {
            blocks.put(k, block);
            metas.put(k, meta & 15);
        }
        if (old != block) {
            if (!field_72995_K) block.func_149726_b(this, x, y, z);
            if (block.hasTileEntity(meta) && tiles.get(k) == null) {
                TileEntity t = block.createTileEntity(this, meta);
                if (t != null) func_147455_a(x, y, z, t);
            }
        }
        te = tiles.get(k);
        if (te != null) te.func_145836_u();
        if ((flags & 1) != 0) func_147459_d(x, y, z, block);
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    /**
     * Returns true even when the meta is unchanged, while the real method returns false in that
     * case.
     */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (!blocks.containsKey(key(x, y, z))) return false;
        metas.put(key(x, y, z), meta & 15);
        TileEntity te = tiles.get(key(x, y, z));
        if (te != null) te.func_145836_u();
        if ((flags & 1) != 0) func_147459_d(x, y, z, func_147439_a(x, y, z));
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block b = func_147439_a(x, y, z);
        if (b == Blocks.field_150350_a) return false;
        int meta = func_72805_g(x, y, z);
        if (drop) b.func_149697_b(this, x, y, z, meta, 0);
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        long k = key(x, y, z);
        TileEntity t = tiles.get(k);
        if (t == null) {
            Block b = func_147439_a(x, y, z);
            int meta = func_72805_g(x, y, z);
            if (b.hasTileEntity(meta)) {
                t = b.createTileEntity(this, meta);
                if (t != null) func_147455_a(x, y, z, t);
            }
        }
        return t;
    }

    public void func_147455_a(int x, int y, int z, TileEntity t) {
        if (t == null) return;
        long k = key(x, y, z);
        TileEntity old = tiles.get(k);
        if (old != null) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        t.func_145834_a(this);
        t.field_145851_c = x;
        t.field_145848_d = y;
        t.field_145849_e = z;
        t.func_145829_t();
        tiles.put(k, t);
        field_147482_g.add(t);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity t = tiles.remove(key(x, y, z));
        if (t != null) {
            t.func_145843_s();
            field_147482_g.remove(t);
        }
    }

    public void func_147471_g(int x, int y, int z) {
    }

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    public void func_147459_d(int x, int y, int z, Block src) {
        int[][] d = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] o : d) {
            Block b = blocks.get(key(x + o[0], y + o[1], z + o[2]));
            if (b != null && !field_72995_K) b.func_149695_a(this, x + o[0], y + o[1], z + o[2], src);
        }
    }

    /**
     * Every call adds an entry, so a repeat for one position and block fires again, while
     * WorldServer drops such duplicates.
     */
    public void func_147464_a(int x, int y, int z, Block b, int delay) {
        scheduledUpdates.add(new long[]{x, y, z, Block.func_149682_b(b), func_82737_E() + delay});
    }

    public int func_94577_B(int x, int y, int z) {
        int[][] d = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        int max = 0;
        for (int side = 0; side < 6; side++) {
            int[] o = d[side];
            Block b = func_147439_a(x + o[0], y + o[1], z + o[2]);
            max = Math.max(max, b.func_149709_b(this, x + o[0], y + o[1], z + o[2], side));
        }
        return max;
    }

    /**
     * Only strong power from the six neighbours counts here, while the real method also counts
     * weak power and power passed through solid neighbours.
     */
    public boolean func_72864_z(int x, int y, int z) {
        return func_94577_B(x, y, z) > 0;
    }

    public int func_72825_h(int x, int z) {
        for (int y = 255; y >= 0; --y) if (blocks.containsKey(key(x, y, z))) return y + 1;
        return 0;
    }

    public boolean func_72838_d(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
        e.field_70170_p = this;
        if (!field_72996_f.contains(e)) field_72996_f.add(e);
        if (e instanceof EntityPlayer p && !field_73010_i.contains(p)) field_73010_i.add(p);
        return true;
    }

    public boolean func_72942_c(Entity e) {
        field_73007_j.add(e);
        return true;
    }

    /**
     * Removes the entity from the loaded list at once, while the real method only marks it dead
     * and leaves removal to the next entity update.
     */
    public void func_72900_e(Entity e) {
        e.func_70106_y();
        field_72996_f.remove(e);
        if (e instanceof EntityPlayer p) field_73010_i.remove(p);
    }

    public List func_72872_a(Class c, AxisAlignedBB box) {
        return func_82733_a(c, box, null);
    }

    public List func_82733_a(Class c, AxisAlignedBB box, IEntitySelector sel) {
        List l = new ArrayList();
        for (Entity e : field_72996_f) {
            if (c.isInstance(e) && e.field_70121_D.func_72326_a(box) && (sel == null || sel.func_82704_a(e))) l.add(e);
        }
        return l;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) if (name.equals(p.func_70005_c_())) return p;
        return null;
    }

    public long func_72820_D() {
        return field_72986_A.func_76073_f();
    }

    public void func_72877_b(long t) {
        field_72986_A.func_76068_b(t);
    }

    public long func_82737_E() {
        return field_72986_A.func_82573_f();
    }

    public long func_72905_C() {
        return field_72986_A.func_76063_b();
    }

    public ChunkCoordinates func_72861_E() {
        return new ChunkCoordinates(field_72986_A.func_76079_c(), field_72986_A.func_76075_d(), field_72986_A.func_76074_e());
    }

    public ISaveHandler func_72860_G() {
        return field_73019_z;
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void func_72956_a(Entity e, String sound, float vol, float pitch) {
    }

    public void func_72908_a(double x, double y, double z, String sound, float vol, float pitch) {
    }

    public void func_72926_e(int type, int x, int y, int z, int data) {
    }

    /**
     * Day time always advances and every due update runs, with no doDaylightCycle rule or
     * WorldServer's cap of 1000 a tick, and entities update from here too.
     */
    public void func_72835_b() {
        field_72986_A.func_82572_b(func_82737_E() + 1L);
        field_72986_A.func_76068_b(func_72820_D() + 1L);
        Iterator<long[]> it = scheduledUpdates.iterator();
        List<long[]> due = new ArrayList<>();
        while (it.hasNext()) {
            long[] u = it.next();
            if (u[4] <= func_82737_E()) {
                due.add(u);
                it.remove();
            }
        }
        for (long[] u : due) {
            Block b = func_147439_a((int) u[0], (int) u[1], (int) u[2]);
            if (Block.func_149682_b(b) == u[3]) b.func_149674_a(this, (int) u[0], (int) u[1], (int) u[2], field_73012_v);
        }
        func_72939_s();
    }

    /**
     * Weather effects are never updated, and an invalid tile entity is skipped but kept, while the
     * real method updates weather and prunes invalid tiles.
     */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
            if (e.field_70128_L) {
                field_72996_f.remove(e);
                field_73010_i.remove(e);
            }
        }
        for (TileEntity t : new ArrayList<>(field_147482_g)) {
            if (!t.func_145837_r() && t.canUpdate()) t.func_145845_h();
        }
    }
}
