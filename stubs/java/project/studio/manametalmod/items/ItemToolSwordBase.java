// Stand-in for manametalmod's ItemToolSwordBase (base of its weapons), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.item.ItemSword;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.spell.SpellType;

public class ItemToolSwordBase extends ItemSword {
    public final String name;
    public double attack;
    public int needLV;

    public ItemToolSwordBase(String name, double attack, ToolMaterial material) {
        super(material);
        this.name = name;
        this.attack = attack;
        func_77655_b(name);
    }

    public void setNeedLV(int lv) {
        needLV = lv;
    }

    public WeaponType getWeaponType() {
        return WeaponType.PhysicalMelee;
    }

    public SpellType getSpellType() {
        return SpellType.Hacking;
    }
}
