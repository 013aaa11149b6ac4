// Stand-in for manametalmod's ItemWandAccessories and WandAccessoriesData, written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import project.studio.manametalmod.inventory.ContainerWandFX;

public class ItemWandAccessories extends Item {
    public IIcon[] icons;

    public static class WandAccessoriesData {
        public final ContainerWandFX.WandAccessoriesType type;
        public final int attack;
        public final float data1, data2, data3;

        public WandAccessoriesData(ContainerWandFX.WandAccessoriesType type, int attack, float data1, float data2, float data3) {
            this.type = type;
            this.attack = attack;
            this.data1 = data1;
            this.data2 = data2;
            this.data3 = data3;
        }
    }

    public ItemWandAccessories() {
        func_77627_a(true);
        func_77625_d(1);
    }

    public static ItemToolWandMagic.WandSpell get(ItemStack item, int index) {
        if (item == null || !item.func_77942_o() || !item.func_77978_p().func_150297_b("WandSpell" + index, 3)) return null;
        int id = item.func_77978_p().func_74762_e("WandSpell" + index);
        ItemToolWandMagic.WandSpell[] all = ItemToolWandMagic.WandSpell.values();
        return id >= 0 && id < all.length ? all[id] : null;
    }
}
