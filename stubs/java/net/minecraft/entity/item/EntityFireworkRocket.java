// Stand-in for Minecraft 1.7.10's EntityFireworkRocket, written from this project's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFireworkRocket extends Entity {
    public final ItemStack stack;
    private int field_92056_a;
    /**
     * Fixed at 10 ticks; the game sets lifetime from the stack's Flight tag plus random ticks.
     */
    private int field_92055_b = 10;

    public EntityFireworkRocket(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (++field_92056_a > field_92055_b && !field_70170_p.field_72995_K) func_70106_y();
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        field_92056_a = nbt.func_74762_e("Life");
    }

    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("Life", field_92056_a);
    }
}
