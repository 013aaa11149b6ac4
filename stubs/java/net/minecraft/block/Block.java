// Stand-in for Minecraft 1.7.10's Block (with the Forge additions the code uses), written from this project's calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespaced<Block> field_149771_c = new RegistryNamespaced<>(1);
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
    protected final Material field_149764_J;
    protected float field_149782_v;
    protected float field_149781_w;
    protected int field_149784_t;
    public SoundType field_149762_H = field_149769_e;
    private String field_149770_b;
    protected String field_149768_d;
    private CreativeTabs field_149772_a;

    static {
        net.minecraft.init.Bootstrap.func_151354_b();
    }

    protected Block(Material m) {
        field_149764_J = m;
    }

    public static int func_149682_b(Block b) {
        return field_149771_c.func_148757_b(b);
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public Block func_149663_c(String n) {
        field_149770_b = n;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public Block func_149658_d(String t) {
        field_149768_d = t;
        return this;
    }

    public Block func_149647_a(CreativeTabs t) {
        field_149772_a = t;
        return this;
    }

    public Block func_149672_a(SoundType s) {
        field_149762_H = s;
        return this;
    }

    public Block func_149711_c(float h) {
        field_149782_v = h;
        if (field_149781_w < h * 5.0F) field_149781_w = h * 5.0F;
        return this;
    }

    public Block func_149752_b(float r) {
        field_149781_w = r * 3.0F;
        return this;
    }

    public Block func_149715_a(float l) {
        field_149784_t = (int) (15.0F * l);
        return this;
    }

    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer p, int side, float hx, float hy, float hz) {
        return false;
    }

    public void func_149689_a(World w, int x, int y, int z, EntityLivingBase e, ItemStack s) {
    }

    public void func_149726_b(World w, int x, int y, int z) {
    }

    /**
     * Removes the tile entity for any ITileEntityProvider, so BlockContainer's override removes it
     * a second time; Forge skips this call for BlockContainer subclasses.
     */
    public void func_149749_a(World w, int x, int y, int z, Block b, int meta) {
        if (hasTileEntity(meta)) w.func_147475_p(x, y, z);
    }

    public void func_149695_a(World w, int x, int y, int z, Block neighbor) {
    }

    public void func_149674_a(World w, int x, int y, int z, Random r) {
    }

    public int func_149745_a(Random r) {
        return 1;
    }

    public Item func_149650_a(int meta, Random r, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public int func_149709_b(IBlockAccess w, int x, int y, int z, int side) {
        return 0;
    }

    public boolean func_149744_f() {
        return false;
    }

    public final void func_149697_b(World w, int x, int y, int z, int meta, int fortune) {
        func_149690_a(w, x, y, z, meta, 1.0F, fortune);
    }

    /**
     * The chance argument is ignored and every drop spawns, whereas Minecraft keeps a drop only
     * when a random float is at most the chance.
     */
    public void func_149690_a(World w, int x, int y, int z, int meta, float chance, int fortune) {
        if (w.field_72995_K) return;
        for (ItemStack s : getDrops(w, x, y, z, meta, fortune)) func_149642_a(w, x, y, z, s);
    }

    /**
     * Spawns the item exactly at the block centre, without Minecraft's random offset, pickup delay
     * or doTileDrops check.
     */
    protected void func_149642_a(World w, int x, int y, int z, ItemStack s) {
        if (!w.field_72995_K) w.func_72838_d(new net.minecraft.entity.item.EntityItem(w, x + 0.5D, y + 0.5D, z + 0.5D, s));
    }

    /**
     * Builds one stack sized by func_149745_a, while Forge adds that many single-item stacks.
     */
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<>();
        Item item = func_149650_a(meta, world.field_73012_v, fortune);
        if (item != null) ret.add(new ItemStack(item, func_149745_a(world.field_73012_v), func_149692_a(meta)));
        return ret;
    }

    public boolean hasTileEntity(int meta) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, int meta) {
        return this instanceof ITileEntityProvider p ? p.func_149915_a(world, meta) : null;
    }

    public boolean isAir(IBlockAccess w, int x, int y, int z) {
        return field_149764_J == Material.field_151579_a;
    }

    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float pitch) {
            field_150501_a = name;
            field_150499_b = volume;
            field_150500_c = pitch;
        }
    }
}
