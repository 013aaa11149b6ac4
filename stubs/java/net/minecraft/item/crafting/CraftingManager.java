// Stand-in for Minecraft 1.7.10's CraftingManager (shaped "pattern, 'c', item" and shapeless recipes), written from this project's calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    /**
     * Starts empty, unlike Minecraft's, which holds the vanilla recipes.
     */
    private final List<IRecipe> field_77597_b = new ArrayList<>();

    public static CraftingManager func_77594_a() {
        return field_77598_a;
    }

    public List<IRecipe> func_77592_b() {
        return field_77597_b;
    }

    static ItemStack stackOf(Object o) {
        if (o instanceof ItemStack s) return s.func_77946_l();
        if (o instanceof Item i) return new ItemStack(i);
        if (o instanceof Block b) return new ItemStack(b, 1, 32767);
        return null;
    }

    public ShapedRecipes func_92103_a(ItemStack out, Object... args) {
        StringBuilder pattern = new StringBuilder();
        int i = 0, w = 0, h = 0;
        if (args[i] instanceof String[] rows) {
            ++i;
            for (String r : rows) {
                ++h;
                w = r.length();
                pattern.append(r);
            }
        } else {
            while (args[i] instanceof String r) {
                ++i;
                ++h;
                w = r.length();
                pattern.append(r);
            }
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < args.length; i += 2) keys.put((Character) args[i], stackOf(args[i + 1]));
        ItemStack[] items = new ItemStack[w * h];
        for (int j = 0; j < w * h; ++j) items[j] = keys.get(pattern.charAt(j));
        ShapedRecipes r = new ShapedRecipes(w, h, items, out);
        field_77597_b.add(r);
        return r;
    }

    public void func_77596_b(ItemStack out, Object... args) {
        List<ItemStack> items = new ArrayList<>();
        for (Object o : args) {
            // Blocks get damage 32767 here, matching any metadata; Minecraft gives them damage 0.
            ItemStack s = stackOf(o);
            if (s == null) throw new RuntimeException("Invalid shapeless recipe!");
            items.add(s);
        }
        field_77597_b.add(new ShapelessRecipes(out, items));
    }

    /**
     * Minecraft first handles repairing two damaged items of one kind; this stub only tries the
     * recipes.
     */
    public ItemStack func_82787_a(InventoryCrafting inv, World world) {
        for (IRecipe r : field_77597_b) if (r.func_77569_a(inv, world)) return r.func_77572_b(inv);
        return null;
    }
}
