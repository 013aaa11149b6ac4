// Stand-in for Minecraft 1.7.10's PotionEffect, written from this project's calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
    private int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;
    private boolean field_82723_d;
    /**
     * The list starts empty here; Forge's starts with a milk bucket, and its copy constructor
     * takes the other effect's list.
     */
    private List<ItemStack> curativeItems = new ArrayList<>();

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amp) {
        this(id, duration, amp, false);
    }

    public PotionEffect(int id, int duration, int amp, boolean ambient) {
        field_76462_a = id;
        field_76460_b = duration;
        field_76461_c = amp;
        field_82723_d = ambient;
    }

    public PotionEffect(PotionEffect o) {
        this(o.field_76462_a, o.field_76460_b, o.field_76461_c, o.field_82723_d);
    }

    public void func_76452_a(PotionEffect o) {
        if (o.field_76461_c > field_76461_c) {
            field_76461_c = o.field_76461_c;
            field_76460_b = o.field_76460_b;
        } else if (o.field_76461_c == field_76461_c && field_76460_b < o.field_76460_b) {
            field_76460_b = o.field_76460_b;
        } else if (!o.field_82723_d && field_82723_d) {
            field_82723_d = o.field_82723_d;
        }
    }

    public int func_76456_a() {
        return field_76462_a;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return field_76461_c;
    }

    public boolean func_76455_a(EntityLivingBase e) {
        if (field_76460_b > 0) {
            Potion p = Potion.field_76425_a[field_76462_a];
            if (p != null && p.func_76397_a(field_76460_b, field_76461_c)) p.func_76394_a(e, field_76461_c);
            --field_76460_b;
        }
        return field_76460_b > 0;
    }

    public String func_76453_d() {
        Potion p = Potion.field_76425_a[field_76462_a];
        return p == null ? "" : p.func_76393_a();
    }

    public NBTTagCompound func_82719_a(NBTTagCompound nbt) {
        nbt.func_74774_a("Id", (byte) field_76462_a);
        nbt.func_74774_a("Amplifier", (byte) field_76461_c);
        nbt.func_74768_a("Duration", field_76460_b);
        nbt.func_74757_a("Ambient", field_82723_d);
        return nbt;
    }

    public static PotionEffect func_82722_b(NBTTagCompound nbt) {
        // Any id is masked into 0 to 255 and an effect always comes back; Minecraft's returns null
        // when the stored byte is negative or names no registered potion.
        int id = nbt.func_74771_c("Id") & 255;
        return new PotionEffect(id, nbt.func_74762_e("Duration"), nbt.func_74771_c("Amplifier"), nbt.func_74767_n("Ambient"));
    }

    public List<ItemStack> getCurativeItems() {
        return curativeItems;
    }

    public boolean equals(Object o) {
        return o instanceof PotionEffect p && p.field_76462_a == field_76462_a && p.field_76461_c == field_76461_c && p.field_76460_b == field_76460_b && p.field_82723_d == field_82723_d;
    }

    public int hashCode() {
        return field_76462_a;
    }

    public String toString() {
        return func_76453_d() + " x " + (field_76461_c + 1) + ", Duration: " + field_76460_b;
    }
}
