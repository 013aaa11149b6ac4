// Stand-in for Minecraft 1.7.10's EntityThrowable, written from this project's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    private EntityLivingBase field_70192_c;
    private String field_85053_h;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        super(world);
        field_70192_c = thrower;
        func_70105_a(0.25F, 0.25F);
        func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        float f = 0.4F;
        field_70159_w = -Math.sin(field_70177_z / 180.0F * Math.PI) * Math.cos(field_70125_A / 180.0F * Math.PI) * f;
        field_70179_y = Math.cos(field_70177_z / 180.0F * Math.PI) * Math.cos(field_70125_A / 180.0F * Math.PI) * f;
        field_70181_x = -Math.sin((field_70125_A + func_70183_g()) / 180.0F * Math.PI) * f;
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, func_70182_d(), 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        super(world);
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
    }

    protected void func_70088_a() {
    }

    protected float func_70182_d() {
        return 1.5F;
    }

    protected float func_70183_g() {
        return 0.0F;
    }

    protected float func_70185_h() {
        return 0.03F;
    }

    /**
     * Spread is ignored and rotation is left unchanged; vanilla adds Gaussian jitter scaled by
     * spread and turns yaw and pitch to the new heading.
     */
    public void func_70186_c(double x, double y, double z, float speed, float spread) {
        double l = Math.sqrt(x * x + y * y + z * z);
        if (l == 0) return;
        field_70159_w = x / l * speed;
        field_70181_x = y / l * speed;
        field_70179_y = z / l * speed;
    }

    /**
     * Moves and applies gravity only; vanilla also ray-traces to call func_70184_a and damps
     * motion by 0.99, or 0.8 in water.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70181_x -= func_70185_h();
    }

    protected abstract void func_70184_a(MovingObjectPosition mop);

    public EntityLivingBase func_85052_h() {
        if (field_70192_c == null && field_85053_h != null && !field_85053_h.isEmpty()) field_70192_c = field_70170_p.func_72924_a(field_85053_h);
        return field_70192_c;
    }

    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74778_a("ownerName", field_70192_c == null ? (field_85053_h == null ? "" : field_85053_h) : field_70192_c.func_70005_c_());
    }

    public void func_70037_a(NBTTagCompound nbt) {
        field_85053_h = nbt.func_74779_i("ownerName");
    }
}
