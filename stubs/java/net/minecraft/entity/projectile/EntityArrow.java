// Stand-in for Minecraft 1.7.10's EntityArrow, written from this project's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    private double field_70255_ao = 2.0D;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    protected void func_70088_a() {
    }

    /**
     * Saves only damage; vanilla also saves tile, shake, ground and pickup state.
     */
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74780_a("damage", field_70255_ao);
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        field_70255_ao = nbt.func_74769_h("damage");
    }
}
