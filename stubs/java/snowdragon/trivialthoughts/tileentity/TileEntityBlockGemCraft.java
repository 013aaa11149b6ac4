// Stand-in for Trivial Thoughts' TileEntityBlockGemCraft, written from this project's calls.
package snowdragon.trivialthoughts.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBlockGemCraft extends TileEntity implements ISidedInventory {
    public ItemStack[] slots = new ItemStack[11];
    public int progress;

    public void func_145845_h() {
        if (slots[0] == null || slots[1] == null) {
            progress = 0;
            return;
        }
        if (++progress < 32) return;
        progress = 0;
        ItemStack out = slots[1].func_77946_l();
        out.field_77994_a = 1;
        for (int i = 2; i < 11; i++) {
            ItemStack s = slots[i];
            if (s == null || (s.func_77969_a(out) && ItemStack.func_77970_a(s, out) && s.field_77994_a < s.func_77976_d())) {
                if (s == null) slots[i] = out;
                else s.field_77994_a++;
                func_70298_a(0, 1);
                func_70298_a(1, 1);
                return;
            }
        }
    }

    public int[] func_94128_d(int side) {
        return side == 1 ? new int[]{0, 1} : new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return slot < 2;
    }

    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return slot >= 2;
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        if (slots[slot] == null) return null;
        ItemStack taken = slots[slot].func_77979_a(amount);
        if (slots[slot].field_77994_a <= 0) slots[slot] = null;
        return taken;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = slots[slot];
        slots[slot] = null;
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public String func_145825_b() {
        return "container.gemCraft";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return func_102007_a(slot, stack, 1);
    }
}
