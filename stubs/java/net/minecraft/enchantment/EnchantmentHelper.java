// Stand-in for Minecraft 1.7.10's EnchantmentHelper, written from this project's calls.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int func_77506_a(int id, ItemStack stack) {
        if (stack == null) return 0;
        NBTTagList l = stack.func_77986_q();
        if (l == null) return 0;
        for (int i = 0; i < l.func_74745_c(); i++) {
            NBTTagCompound e = l.func_150305_b(i);
            if (e.func_74765_d("id") == id) return e.func_74765_d("lvl");
        }
        return 0;
    }

    /**
     * Enchanted books are read from their ench tag too, where Minecraft reads their stored
     * enchantments.
     */
    public static Map func_82781_a(ItemStack stack) {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        NBTTagList l = stack.func_77986_q();
        if (l != null) {
            for (int i = 0; i < l.func_74745_c(); i++) {
                NBTTagCompound e = l.func_150305_b(i);
                m.put((int) e.func_74765_d("id"), (int) e.func_74765_d("lvl"));
            }
        }
        return m;
    }

    /**
     * Books also get an ench tag here instead of Minecraft's stored book enchantments.
     */
    public static void func_82782_a(Map map, ItemStack stack) {
        NBTTagList l = new NBTTagList();
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            NBTTagCompound t = new NBTTagCompound();
            t.func_74777_a("id", (short) ((Integer) e.getKey()).intValue());
            t.func_74777_a("lvl", (short) ((Integer) e.getValue()).intValue());
            l.func_74742_a(t);
        }
        if (l.func_74745_c() > 0) stack.func_77983_a("ench", l);
        else if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("ench");
    }
}
