// Stand-in for Minecraft 1.7.10's InventoryCrafting, written from this project's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] field_70466_a;
    private final int field_70464_b;
    private final Container field_70465_c;

    public InventoryCrafting(Container c, int w, int h) {
        field_70466_a = new ItemStack[w * h];
        field_70465_c = c;
        field_70464_b = w;
    }

    public int func_70302_i_() {
        return field_70466_a.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= func_70302_i_() ? null : field_70466_a[slot];
    }

    public ItemStack func_70463_b(int row, int col) {
        if (row >= 0 && row < field_70464_b) return func_70301_a(row + col * field_70464_b);
        return null;
    }

    public ItemStack func_70298_a(int slot, int n) {
        if (field_70466_a[slot] == null) return null;
        ItemStack s;
        if (field_70466_a[slot].field_77994_a <= n) {
            s = field_70466_a[slot];
            field_70466_a[slot] = null;
        } else {
            s = field_70466_a[slot].func_77979_a(n);
            if (field_70466_a[slot].field_77994_a == 0) field_70466_a[slot] = null;
        }
        // Here and in func_70299_a a null container is skipped, while vanilla notifies its
        // container with no null check, so a null container would throw there.
        if (field_70465_c != null) field_70465_c.func_75130_a(this);
        return s;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = field_70466_a[slot];
        field_70466_a[slot] = null;
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        field_70466_a[slot] = stack;
        if (field_70465_c != null) field_70465_c.func_75130_a(this);
    }

    public String func_145825_b() {
        return "container.crafting";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
