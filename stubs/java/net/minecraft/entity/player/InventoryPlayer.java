// Stand-in for Minecraft 1.7.10's InventoryPlayer, written from this project's calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
    }

    private int slotOf(Item item) {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) return i;
        return -1;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    public boolean func_146026_a(Item item) {
        int i = slotOf(item);
        if (i < 0) return false;
        if (--field_70462_a[i].field_77994_a <= 0) field_70462_a[i] = null;
        return true;
    }

    public boolean func_146028_b(Item item) {
        return slotOf(item) >= 0;
    }

    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
        if (stack.func_77951_h()) {
            int i = func_70447_i();
            // The game, in creative mode, would instead empty the stack and return true here.
            if (i < 0) return false;
            field_70462_a[i] = ItemStack.func_77944_b(stack);
            field_70462_a[i].field_77992_b = 5;
            stack.field_77994_a = 0;
            return true;
        }
        int before;
        do {
            before = stack.field_77994_a;
            stack.field_77994_a = storePartial(stack);
        } while (stack.field_77994_a > 0 && stack.field_77994_a < before);
        if (stack.field_77994_a == before && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.field_77994_a = 0;
            return true;
        }
        return stack.field_77994_a < before;
    }

    private int storePartial(ItemStack stack) {
        int size = stack.field_77994_a;
        int slot = -1;
        // For stacks of max size one the game copies the whole stack into the empty slot and
        // returns zero, without the pickup animation set below.
        if (stack.func_77976_d() > 1) {
            for (int i = 0; i < field_70462_a.length; i++) {
                ItemStack s = field_70462_a[i];
                if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && s.field_77994_a < s.func_77976_d()
                        && s.field_77994_a < func_70297_j_() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j())
                        && ItemStack.func_77970_a(s, stack)) {
                    slot = i;
                    break;
                }
            }
        }
        if (slot < 0) slot = func_70447_i();
        if (slot < 0) return size;
        if (field_70462_a[slot] == null) {
            field_70462_a[slot] = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
            if (stack.func_77942_o()) field_70462_a[slot].func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
        }
        int n = Math.min(size, field_70462_a[slot].func_77976_d() - field_70462_a[slot].field_77994_a);
        n = Math.min(n, func_70297_j_() - field_70462_a[slot].field_77994_a);
        if (n <= 0) return size;
        field_70462_a[slot].field_77994_a += n;
        field_70462_a[slot].field_77992_b = 5;
        return size - n;
    }

    public void func_70437_b(ItemStack s) {
        field_70457_g = s;
    }

    public ItemStack func_70445_o() {
        return field_70457_g;
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] != null) {
                NBTTagCompound t = new NBTTagCompound();
                t.func_74774_a("Slot", (byte) i);
                field_70462_a[i].func_77955_b(t);
                list.func_74742_a(t);
            }
        }
        for (int i = 0; i < field_70460_b.length; i++) {
            if (field_70460_b[i] != null) {
                NBTTagCompound t = new NBTTagCompound();
                t.func_74774_a("Slot", (byte) (i + 100));
                field_70460_b[i].func_77955_b(t);
                list.func_74742_a(t);
            }
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound t = list.func_150305_b(i);
            int slot = t.func_74771_c("Slot") & 255;
            ItemStack s = ItemStack.func_77949_a(t);
            if (s == null) continue;
            if (slot < field_70462_a.length) field_70462_a[slot] = s;
            if (slot >= 100 && slot < field_70460_b.length + 100) field_70460_b[slot - 100] = s;
        }
    }

    public int func_70302_i_() {
        return field_70462_a.length + 4;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= field_70462_a.length ? field_70460_b[slot - field_70462_a.length] : field_70462_a[slot];
    }

    public ItemStack func_70298_a(int slot, int n) {
        ItemStack[] a = field_70462_a;
        if (slot >= a.length) {
            a = field_70460_b;
            slot -= field_70462_a.length;
        }
        if (a[slot] == null) return null;
        if (a[slot].field_77994_a <= n) {
            ItemStack s = a[slot];
            a[slot] = null;
            return s;
        }
        ItemStack s = a[slot].func_77979_a(n);
        if (a[slot].field_77994_a == 0) a[slot] = null;
        return s;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        func_70299_a(slot, null);
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= field_70462_a.length) field_70460_b[slot - field_70462_a.length] = stack;
        else field_70462_a[slot] = stack;
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        field_70459_e = true;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
