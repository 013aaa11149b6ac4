// Stand-in for manametalmod's EventSpell (attack and spell-level helpers), written from this project's calls.
package project.studio.manametalmod.spell;

import net.minecraft.entity.player.EntityPlayer;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.battle.WeaponType;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtCareer;
import project.studio.manametalmod.magic.magicItem.MagicItemType;

public class EventSpell {
    public static float getattack(WeaponType weapon, NbtCareer carrer, float extra, EntityPlayer player) {
        ManaMetalModRoot root = MMM.getEntityNBT(player);
        float stat = root == null ? 0 : root.baubles.get(weapon == WeaponType.Magic ? MagicItemType.magicAttack : MagicItemType.physicalAttack);
        return carrer.getLv() + stat + extra;
    }

    public static int getPassiveSpillLV1(ManaMetalModRoot root) {
        return root.carrer.passiveLV1;
    }

    public static int getPassiveSpillLV2(ManaMetalModRoot root) {
        return root.carrer.passiveLV2;
    }

    public static float getSpellLV2ToFloat(NbtCareer carrer, int id, float perLevel, float base) {
        return carrer.spellLV_LV2[id] * perLevel + base;
    }
}
