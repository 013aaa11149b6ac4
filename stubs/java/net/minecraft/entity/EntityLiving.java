// Stand-in for Minecraft 1.7.10's EntityLiving, written from this project's calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    private final ItemStack[] field_82182_bS = new ItemStack[5];
    protected int field_70728_aV;

    public EntityLiving(World world) {
        super(world);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    protected boolean func_70650_aV() {
        return false;
    }

    protected boolean func_70692_ba() {
        return true;
    }

    public ItemStack func_70694_bm() {
        return field_82182_bS[0];
    }

    public ItemStack func_71124_b(int slot) {
        return field_82182_bS[slot];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        field_82182_bS[slot] = stack;
    }

    public ItemStack[] func_70035_c() {
        return field_82182_bS;
    }

    public void func_70636_d() {
        super.func_70636_d();
        // Only the two task lists tick, targets first as in Minecraft; navigation, movement, look
        // and jump helpers are not run.
        if (!field_70170_p.field_72995_K && func_70650_aV()) {
            field_70715_bh.func_75774_a();
            field_70714_bg.func_75774_a();
        }
    }
}
