// Stand-in for manametalmod's Entity3DThrowable (thrown weapon, mixin target), written from this project's calls.
package project.studio.manametalmod.mob;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.instance_dungeon.IDungeonBoss;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.spell.SpellType;

public class Entity3DThrowable extends EntityThrowable {
    public ManaElements elements = ManaElements.Wind;
    public SpellType spelltype = SpellType.Hacking;
    public WeaponType weapon = WeaponType.PhysicalMelee;
    public int attack;
    public boolean sound;

    public Entity3DThrowable(World world) {
        super(world);
    }

    public Entity3DThrowable(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    protected void func_70184_a(MovingObjectPosition mop) {
        this.sound = mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY;
        this.sound = this.sound && !(mop.field_72308_g instanceof IDungeonBoss);
        if (mop.field_72308_g != null) mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), attack);
        if (!field_70170_p.field_72995_K) func_70106_y();
    }
}
