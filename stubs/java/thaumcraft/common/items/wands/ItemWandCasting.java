// Stand-in for Thaumcraft 4's ItemWandCasting (vis per primal aspect and the focus kept in the wand's NBT), written from this project's calls.
package thaumcraft.common.items.wands;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.wands.FocusUpgradeType;
import thaumcraft.api.wands.ItemFocusBasic;

public class ItemWandCasting extends Item {
    public static final Map<String, Integer> ROD_CAPACITY = new HashMap<>();

    static {
        ROD_CAPACITY.put("wood", 25);
        ROD_CAPACITY.put("greatwood", 50);
        ROD_CAPACITY.put("silverwood", 100);
        ROD_CAPACITY.put("primal_staff", 250);
    }

    public ItemWandCasting() {
        func_77625_d(1);
    }

    public int getMaxVis(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        String rod = tag != null && tag.func_74764_b("rod") ? tag.func_74779_i("rod") : "wood";
        int capacity = ROD_CAPACITY.getOrDefault(rod, 25);
        if (tag != null && tag.func_74767_n("sceptre")) capacity = capacity * 3 / 2;
        return capacity * 100;
    }

    public int getVis(ItemStack stack, Aspect aspect) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e(aspect.getTag()) : 0;
    }

    /**
     * The player and crafting arguments are ignored and each amount is taken in full, whereas
     * Thaumcraft lowers vis costs by cap and worn-gear discounts.
     */
    public boolean consumeAllVis(ItemStack stack, EntityPlayer player, AspectList aspects, boolean doit, boolean crafting) {
        for (Aspect a : aspects.getAspects()) {
            if (getVis(stack, a) < aspects.getAmount(a)) return false;
        }
        if (doit) {
            for (Aspect a : aspects.getAspects()) {
                stack.func_77978_p().func_74768_a(a.getTag(), getVis(stack, a) - aspects.getAmount(a));
            }
        }
        return true;
    }

    public ItemStack getFocusItem(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_74764_b("focus") ? ItemStack.func_77949_a(tag.func_74775_l("focus")) : null;
    }

    public int getFocusPotency(ItemStack stack) {
        ItemStack focus = getFocusItem(stack);
        if (focus == null || !(focus.func_77973_b() instanceof ItemFocusBasic)) return 0;
        return ((ItemFocusBasic) focus.func_77973_b()).getUpgradeLevel(focus, FocusUpgradeType.potency);
    }
}
