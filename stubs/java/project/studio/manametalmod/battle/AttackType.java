// Stand-in for manametalmod's AttackType (damage sources; a dot hits once here), written from this project's calls.
package project.studio.manametalmod.battle;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.spell.SpellType;

public class AttackType {
    public static final DamageSource HighlyToxic = new DamageSource("HighlyToxic") {
    };

    public static DamageSource getDamage(EntityLivingBase attacker, ManaElements element, SpellType spell, WeaponType weapon, boolean magic, boolean direct) {
        return attacker instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) attacker) : DamageSource.func_76358_a(attacker);
    }

    public static void dotAttack(EntityLivingBase target, EntityPlayer player, int attack, int time, ManaElements element, SpellType spell, WeaponType weapon) {
        target.func_70097_a(getDamage(player, element, spell, weapon, false, false), attack);
    }
}
