// Stand-in for manametalmod's ItemEpic (valuable material, mixin target), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemEpic extends Item {
    public final long value;

    public ItemEpic(String name, long value) {
        this.value = value;
        func_77655_b(name);
    }

    public long getValue(ItemStack item) {
        return value * item.field_77994_a;
    }
}
