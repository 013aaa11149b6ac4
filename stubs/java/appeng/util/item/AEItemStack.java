// Stand-in for Applied Energistics 2's AEItemStack, written from this project's calls.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import net.minecraft.item.ItemStack;

public class AEItemStack implements IAEItemStack {
    private final ItemStack def;
    private long size;

    private AEItemStack(ItemStack def, long size) {
        this.def = def;
        this.size = size;
    }

    public static AEItemStack create(ItemStack stack) {
        if (stack == null) return null;
        ItemStack def = stack.func_77946_l();
        def.field_77994_a = 1;
        return new AEItemStack(def, stack.field_77994_a);
    }

    public ItemStack getItemStack() {
        ItemStack s = def.func_77946_l();
        s.field_77994_a = (int) Math.min(size, Integer.MAX_VALUE);
        return s;
    }

    public long getStackSize() {
        return size;
    }

    public IAEItemStack setStackSize(long size) {
        this.size = size;
        return this;
    }

    public IAEItemStack copy() {
        return new AEItemStack(def.func_77946_l(), size);
    }

    public boolean isSameType(IAEItemStack other) {
        if (other == null) return false;
        ItemStack o = other.getItemStack();
        return o.func_77973_b() == def.func_77973_b() && o.func_77960_j() == def.func_77960_j() && ItemStack.func_77970_a(o, def);
    }

    public String toString() {
        return size + "x" + def;
    }
}
