// Stand-in for Minecraft 1.7.10's EntityItem, written from this project's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70292_b;
    public int field_145804_b;
    private int field_70291_e = 5;
    public int lifespan = 6000;
    private ItemStack stack;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack s) {
        this(world, x, y, z);
        func_92058_a(s);
    }

    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack s) {
        stack = s;
    }

    public boolean func_70097_a(DamageSource src, float amount) {
        if (func_85032_ar()) return false;
        if (stack != null && stack.func_77973_b() == net.minecraft.init.Items.field_151156_bN && src.func_94541_c()) return false;
        field_70291_e = (int) (field_70291_e - amount);
        if (field_70291_e <= 0) func_70106_y();
        return false;
    }

    /**
     * Only ages and expires; the game also moves and merges items and posts Forge's expire event
     * first.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0) --field_145804_b;
        ++field_70292_b;
        if (!field_70170_p.field_72995_K && field_70292_b >= lifespan) func_70106_y();
    }

    /**
     * Forge also saves Lifespan here; this stub does not.
     */
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74777_a("Health", (short) (byte) field_70291_e);
        nbt.func_74777_a("Age", (short) field_70292_b);
        if (stack != null) nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        field_70291_e = nbt.func_74765_d("Health") & 255;
        field_70292_b = nbt.func_74765_d("Age");
        stack = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
        if (stack == null || stack.field_77994_a <= 0) func_70106_y();
    }
}
