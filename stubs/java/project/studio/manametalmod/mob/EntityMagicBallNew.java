// Stand-in for manametalmod's EntityMagicBallNew (magic projectile, mixin target), written from this project's calls.
package project.studio.manametalmod.mob;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.Particle;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.spell.Spell;
import project.studio.manametalmod.spell.SpellData;
import project.studio.manametalmod.spell.SpellID;
import project.studio.manametalmod.spell.SpellType;

public class EntityMagicBallNew extends EntityThrowable {
    public int attack;
    public ManaElements elements;
    public int type;
    public Entity target;
    public SpellType spelltype;
    public WeaponType weapon;
    public int data1;
    public int data2;
    public Particle particle;
    public boolean sound;
    public int penetrateY;
    public boolean penetrateBlockYPos;
    public boolean ImpactFX = true;
    public float gravityVelocity;
    public int spaceTextureID;
    public float size = 1.0F;

    public EntityMagicBallNew(World world) {
        super(world);
    }

    public EntityMagicBallNew(World world, EntityLivingBase thrower, int attack, ManaElements elements, int type, Entity target) {
        super(world, thrower);
        this.attack = attack;
        this.elements = elements;
        this.type = type;
        this.target = target;
    }

    public void setSpaceTextureID(int id) {
        spaceTextureID = id;
    }

    public void setSize(float size) {
        this.size = size;
    }

    protected void func_70184_a(MovingObjectPosition MOP) {
        if (field_70170_p.field_72995_K || MOP == null) return;
        Spell icicle = SpellData.getData(CareerCore.Wizard, SpellID.A201_IcicleCombo);
        Spell heal = SpellData.getData(CareerCore.Summoner, SpellID.A105_FlameOfLife);
        if (MOP.field_72308_g instanceof EntityLivingBase && MOP.field_72308_g != func_85052_h()) {
            EntityLivingBase hit = (EntityLivingBase) MOP.field_72308_g;
            if (data1 > 0) hit.func_70691_i(data1 + heal.healPower);
            else hit.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), type == 25 ? attack * icicle.attack : attack);
        }
        func_70106_y();
    }
}
