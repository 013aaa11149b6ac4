// Stand-in for manametalmod's NbtCareer (career, level, spell cooldowns and levels), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import java.util.EnumMap;
import java.util.Map;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.core.TemporaryHP;

public class NbtCareer {
    public CareerCore career;
    public int lv;
    public int passiveLV1;
    public int passiveLV2;
    public final int[] spellCD_LV1 = new int[10];
    public final int[] spellCD_LV2 = new int[10];
    public final int[] spellLV_LV2 = new int[10];
    public final int[] career_resource = new int[10];
    public final Map<TemporaryHP, int[]> temporaryHP = new EnumMap<>(TemporaryHP.class);

    public int getLv() {
        return lv;
    }

    public int[] getSpellCD_LV1() {
        return spellCD_LV1;
    }

    public int[] getSpellCD_LV2() {
        return spellCD_LV2;
    }

    public void addTemporaryHP(TemporaryHP type, int hp, int time) {
        temporaryHP.put(type, new int[] { hp, time });
    }
}
