// Stand-in for manametalmod's PotionEffectM3 (an M3 effect kept in the entity's ManaEntityData), written from this project's calls.
package project.studio.manametalmod.potion;

import net.minecraft.entity.EntityLivingBase;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;

public class PotionEffectM3 {
    public PotionM3 ID;
    public int TIME;
    public int LV;

    public PotionEffectM3(PotionM3 id, int time, int lv) {
        ID = id;
        TIME = time;
        LV = lv;
    }

    public static void addPotion(ManaMetalModRoot root, PotionM3 potion, int time, int lv) {
        if (root != null) root.ManaEntityData.addPotion(new PotionEffectM3(potion, time, lv));
    }

    public static void addPotion(EntityLivingBase entity, PotionM3 potion, int time, int lv) {
        addPotion(MMM.getEntityNBT(entity), potion, time, lv);
    }

    public static void removePotion(EntityLivingBase entity, PotionM3 potion) {
        ManaMetalModRoot root = MMM.getEntityNBT(entity);
        if (root != null) root.ManaEntityData.potions.removeIf(p -> p.ID == potion);
    }

    public static boolean isPotion(ManaMetalModRoot root, PotionM3 potion) {
        return get(root, potion) != null;
    }

    public static void addPotionUpLV(EntityLivingBase entity, PotionM3 potion, int time, int maxLV) {
        ManaMetalModRoot root = MMM.getEntityNBT(entity);
        PotionEffectM3 old = get(root, potion);
        addPotion(root, potion, time, old == null ? 0 : Math.min(old.LV + 1, maxLV));
    }

    private static PotionEffectM3 get(ManaMetalModRoot root, PotionM3 potion) {
        if (root == null) return null;
        for (PotionEffectM3 p : root.ManaEntityData.potions) if (p.ID == potion) return p;
        return null;
    }
}
