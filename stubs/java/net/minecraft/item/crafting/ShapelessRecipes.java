// Stand-in for Minecraft 1.7.10's ShapelessRecipes, written from this project's calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack field_77580_a;
    public final List<ItemStack> field_77579_b;

    public ShapelessRecipes(ItemStack out, List<ItemStack> items) {
        field_77580_a = out;
        field_77579_b = items;
    }

    public ItemStack func_77571_b() {
        return field_77580_a;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<ItemStack> left = new ArrayList<>(field_77579_b);
        // Minecraft reads a 3×3 area by row and column; this stub reads every slot by index,
        // whatever the grid size.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack have = inv.func_70301_a(i);
            if (have == null) continue;
            boolean found = false;
            for (ItemStack want : left) {
                if (have.func_77973_b() == want.func_77973_b() && (want.func_77960_j() == 32767 || have.func_77960_j() == want.func_77960_j())) {
                    found = true;
                    left.remove(want);
                    break;
                }
            }
            if (!found) return false;
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return field_77580_a.func_77946_l();
    }

    public int func_77570_a() {
        return field_77579_b.size();
    }
}
