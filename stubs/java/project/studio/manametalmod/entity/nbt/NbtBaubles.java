// Stand-in for manametalmod's NbtBaubles (the effect totals that worn baubles give), written from this project's calls.
package project.studio.manametalmod.entity.nbt;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import project.studio.manametalmod.magic.magicItem.IMagicEffect;
import project.studio.manametalmod.magic.magicItem.MagicItemType;

public class NbtBaubles {
    public final float[] effects = new float[MagicItemType.values().length];

    public float get(MagicItemType type) {
        return effects[type.ordinal()];
    }

    public static void setEffect(List<IMagicEffect> list, ManaMetalModRoot root, ItemStack stack, boolean remove, EntityPlayer player) {
        if (list == null) return;
        for (IMagicEffect e : list) root.baubles.effects[e.type.ordinal()] += remove ? -e.value : e.value;
    }
}
