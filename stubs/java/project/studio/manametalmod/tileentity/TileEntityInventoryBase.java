// Stand-in helper: the shared slot storage of manametalmod's inventory tiles (used by the stand-in tiles only).
package project.studio.manametalmod.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityInventoryBase extends TileEntity implements ISidedInventory {
    public abstract ItemStack[] inventory();

    public int func_70302_i_() {
        return inventory().length;
    }

    public ItemStack func_70301_a(int i) {
        return inventory()[i];
    }

    public ItemStack func_70298_a(int i, int n) {
        ItemStack s = inventory()[i];
        if (s == null) return null;
        if (s.field_77994_a <= n) {
            inventory()[i] = null;
            return s;
        }
        return s.func_77979_a(n);
    }

    public ItemStack func_70304_b(int i) {
        ItemStack s = inventory()[i];
        inventory()[i] = null;
        return s;
    }

    public void func_70299_a(int i, ItemStack s) {
        inventory()[i] = s;
    }

    public String func_145825_b() {
        return getClass().getSimpleName();
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer p) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int i, ItemStack s) {
        return true;
    }

    public int[] func_94128_d(int side) {
        int[] a = new int[func_70302_i_()];
        for (int i = 0; i < a.length; i++) a[i] = i;
        return a;
    }

    public boolean func_102007_a(int i, ItemStack s, int side) {
        return func_94041_b(i, s);
    }

    public boolean func_102008_b(int i, ItemStack s, int side) {
        return true;
    }

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList list = new NBTTagList();
        ItemStack[] inv = inventory();
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Slot", i);
            inv[i].func_77955_b(tag);
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("Items", list);
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList list = nbt.func_150295_c("Items", 10);
        ItemStack[] inv = inventory();
        java.util.Arrays.fill(inv, null);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74762_e("Slot");
            if (slot >= 0 && slot < inv.length) inv[slot] = ItemStack.func_77949_a(tag);
        }
    }
}
