// Stand-in for manametalmod's EntityMagicStorm (a damaging storm), written from this project's calls.
package project.studio.manametalmod.mob;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.magic.ManaElements;

public class EntityMagicStorm extends Entity {
    public ManaElements elements;
    public int life;
    public int attack;
    public EntityPlayer player;

    public EntityMagicStorm(World world, ManaElements elements, int life, int attack, EntityPlayer player) {
        super(world);
        this.elements = elements;
        this.life = life;
        this.attack = attack;
        this.player = player;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K) return;
        if (--life <= 0) {
            func_70106_y();
        } else if (life % 20 == 0) {
            for (EntityLivingBase mob : MMM.findMobs(this, 5)) mob.func_70097_a(DamageSource.func_76365_a(player), attack);
        }
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        life = nbt.func_74762_e("life");
    }

    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("life", life);
    }
}
