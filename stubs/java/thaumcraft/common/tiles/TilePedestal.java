// Stand-in for Thaumcraft 4's TilePedestal (a one-slot inventory), written from this project's calls.
package thaumcraft.common.tiles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TilePedestal extends TileEntity implements IInventory {
    private ItemStack[] inventory = new ItemStack[1];

    public int func_70302_i_() {
        return 1;
    }

    public ItemStack func_70301_a(int slot) {
        return inventory[slot];
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = inventory[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            inventory[slot] = null;
            func_70296_d();
            return stack;
        }
        ItemStack split = stack.func_77979_a(amount);
        func_70296_d();
        return split;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = inventory[slot];
        inventory[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        inventory[slot] = stack;
        func_70296_d();
    }

    public String func_145825_b() {
        return "container.pedestal";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 1;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        inventory[0] = tag.func_74764_b("Item") ? ItemStack.func_77949_a(tag.func_74775_l("Item")) : null;
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        if (inventory[0] != null) tag.func_74782_a("Item", inventory[0].func_77955_b(new NBTTagCompound()));
    }
}
