// Stand-in for manametalmod's NbtEntityData (the entity's M3 potion effects), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import java.util.ArrayList;
import java.util.List;
import project.studio.manametalmod.potion.PotionEffectM3;

public class NbtEntityData {
    public final List<PotionEffectM3> potions = new ArrayList<>();

    public void addPotion(PotionEffectM3 effect) {
        potions.removeIf(p -> p.ID == effect.ID);
        potions.add(effect);
    }
}
