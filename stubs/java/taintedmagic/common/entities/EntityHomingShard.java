// Stand-in for Tainted Magic's EntityHomingShard (flies to its target and hurts it), written from this project's calls.
package taintedmagic.common.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityHomingShard extends Entity {
    public EntityPlayer shooter;
    public EntityLivingBase target;
    public int potency;
    public boolean persistent;

    public EntityHomingShard(World world) {
        super(world);
    }

    public EntityHomingShard(World world, EntityPlayer player, EntityLivingBase target, int potency, boolean persistent) {
        super(world);
        this.shooter = player;
        this.target = target;
        this.potency = potency;
        this.persistent = persistent;
        func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
    }

    @Override
    public void func_70071_h_() {
        if (target == null || !target.func_70089_S() || ++field_70173_aa > (persistent ? 600 : 200)) {
            func_70106_y();
            return;
        }
        double dx = target.field_70165_t - field_70165_t, dy = target.field_70163_u + target.field_70131_O / 2 - field_70163_u, dz = target.field_70161_v - field_70161_v;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist > 1.0) {
            func_70107_b(field_70165_t + dx / dist, field_70163_u + dy / dist, field_70161_v + dz / dist);
            return;
        }
        target.func_70097_a(DamageSource.func_76365_a(shooter), 2.0F + potency);
        func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
