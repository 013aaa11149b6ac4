// Stand-in for Minecraft 1.7.10's ItemStack, written from this project's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    public NBTTagCompound field_77990_d;
    public int field_77991_e;
    private Item field_151002_e;

    private ItemStack() {
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int meta) {
        this(Item.func_150898_a(block), size, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int meta) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = Math.max(meta, 0);
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack s = new ItemStack();
        s.func_77963_c(nbt);
        return s.func_77973_b() != null ? s : null;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public void func_150996_a(Item item) {
        field_151002_e = item;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    public void func_77963_c(NBTTagCompound nbt) {
        field_151002_e = Item.func_150899_d(nbt.func_74765_d("id"));
        field_77994_a = nbt.func_74771_c("Count");
        field_77991_e = nbt.func_74765_d("Damage");
        if (field_77991_e < 0) field_77991_e = 0;
        if (nbt.func_150297_b("tag", 10)) field_77990_d = nbt.func_74775_l("tag");
    }

    public ItemStack func_77979_a(int n) {
        ItemStack s = new ItemStack(field_151002_e, n, field_77991_e);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= n;
        return s;
    }

    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return s;
    }

    public static ItemStack func_77944_b(ItemStack s) {
        return s == null ? null : s.func_77946_l();
    }

    public int func_77976_d() {
        return field_151002_e.getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    public boolean func_77984_f() {
        return field_151002_e.getMaxDamage(this) > 0 && !field_151002_e.func_77614_k();
    }

    public boolean func_77981_g() {
        return field_151002_e.func_77614_k();
    }

    public boolean func_77951_h() {
        return field_151002_e.isDamaged(this);
    }

    public int func_77960_j() {
        return field_151002_e == null ? field_77991_e : field_151002_e.getDamage(this);
    }

    public void func_77964_b(int d) {
        if (field_151002_e == null) field_77991_e = d;
        else field_151002_e.setDamage(this, d);
    }

    public int func_77958_k() {
        return field_151002_e.getMaxDamage(this);
    }

    /**
     * The Random argument is ignored: Minecraft uses it so the Unbreaking enchantment can cancel
     * some of the damage, whereas this stub always adds the full n.
     */
    public boolean func_96631_a(int n, java.util.Random r) {
        if (!func_77984_f()) return false;
        field_77991_e += n;
        return field_77991_e > func_77958_k();
    }

    public void func_77972_a(int n, EntityLivingBase e) {
        if (e instanceof EntityPlayer p && p.field_71075_bZ.field_75098_d) return;
        // When the item breaks, Minecraft also shows the break effect on the entity and counts the
        // break in a player's statistics; this stub only removes one item and resets the damage to
        // 0.
        if (func_96631_a(n, e == null ? null : e.func_70681_au())) {
            --field_77994_a;
            if (field_77994_a < 0) field_77994_a = 0;
            field_77991_e = 0;
        }
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public void func_77983_a(String k, NBTBase v) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        field_77990_d.func_74782_a(k, v);
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : (NBTTagList) field_77990_d.func_74781_a("ench");
    }

    public boolean func_77948_v() {
        return field_77990_d != null && field_77990_d.func_150297_b("ench", 9);
    }

    public void func_77966_a(Enchantment ench, int level) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_150297_b("ench", 9)) field_77990_d.func_74782_a("ench", new NBTTagList());
        NBTTagCompound e = new NBTTagCompound();
        e.func_74777_a("id", (short) ench.field_77352_x);
        e.func_74777_a("lvl", (short) (byte) level);
        ((NBTTagList) field_77990_d.func_74781_a("ench")).func_74742_a(e);
    }

    public boolean func_77969_a(ItemStack o) {
        return o != null && field_151002_e == o.field_151002_e && field_77991_e == o.field_77991_e;
    }

    public boolean func_77959_d(ItemStack o) {
        return o != null && field_151002_e == o.field_151002_e && field_77991_e == o.field_77991_e && field_77994_a == o.field_77994_a
                && (field_77990_d == null ? o.field_77990_d == null : field_77990_d.equals(o.field_77990_d));
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.func_77959_d(b);
    }

    public String func_77977_a() {
        return field_151002_e.func_77667_c(this);
    }

    public String func_82833_r() {
        String n = field_151002_e.func_77653_i(this);
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound d = field_77990_d.func_74775_l("display");
            if (d.func_150297_b("Name", 8)) n = d.func_74779_i("Name");
        }
        return n;
    }

    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
