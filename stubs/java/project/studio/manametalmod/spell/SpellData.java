// Stand-in for manametalmod's SpellData (the spell table), written from this project's calls.
package project.studio.manametalmod.spell;

import java.util.EnumMap;
import java.util.Map;
import project.studio.manametalmod.core.CareerCore;

public class SpellData {
    public static final Map<SpellID, Spell> data = new EnumMap<>(SpellID.class);

    public static Spell getData(CareerCore career, SpellID id) {
        return data.computeIfAbsent(id, k -> new Spell());
    }
}
