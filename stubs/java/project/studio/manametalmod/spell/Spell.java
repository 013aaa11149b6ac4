// Stand-in for manametalmod's Spell (a spell's numbers; the defaults are this stand-in's), written from this project's calls.
package project.studio.manametalmod.spell;

import project.studio.manametalmod.battle.WeaponType;

public class Spell {
    public WeaponType weapon = WeaponType.Magic;
    public float attack = 1.0F;
    public float per_level_attack = 0.1F;
    public int aoe_range = 16;
    public int healPower = 10;
    public int pre_heal_power = 5;
}
