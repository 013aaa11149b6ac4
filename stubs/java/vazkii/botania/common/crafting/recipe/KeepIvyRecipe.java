// Stand-in for Botania's KeepIvyRecipe, written from this project's calls.
package vazkii.botania.common.crafting.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import vazkii.botania.common.core.helper.ItemNBTHelper;
import vazkii.botania.common.item.ModItems;

public class KeepIvyRecipe implements IRecipe {
    public static final String TAG_KEEP = "Botania_keepIvy";

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return findTarget(inv, ModItems.keepIvy, TAG_KEEP) != null;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return craft(inv, ModItems.keepIvy, TAG_KEEP);
    }

    public int func_77570_a() {
        return 10;
    }

    public ItemStack func_77571_b() {
        return null;
    }

    public static ItemStack findTarget(InventoryCrafting inv, Item ivy, String tag) {
        boolean foundIvy = false;
        ItemStack target = null;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack == null) continue;
            if (stack.func_77973_b() == ivy && !foundIvy) foundIvy = true;
            else if (target == null && stack.func_77973_b() != ivy && !ItemNBTHelper.getBoolean(stack, tag, false)) target = stack;
            else return null;
        }
        return foundIvy ? target : null;
    }

    public static ItemStack craft(InventoryCrafting inv, Item ivy, String tag) {
        ItemStack target = findTarget(inv, ivy, tag);
        if (target == null) return null;
        ItemStack result = target.func_77946_l();
        result.field_77994_a = 1;
        ItemNBTHelper.setBoolean(result, tag, true);
        return result;
    }
}
