// Stand-in for Forge 1.7.10's OreDictionary (ore names to stacks), written from this project's calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final List<String> idToName = new ArrayList<>();
    private static final Map<String, Integer> nameToId = new HashMap<>();
    private static final List<ArrayList<ItemStack>> idToStack = new ArrayList<>();

    public static int getOreID(String name) {
        Integer id = nameToId.get(name);
        if (id == null) {
            id = idToName.size();
            idToName.add(name);
            nameToId.put(name, id);
            idToStack.add(new ArrayList<>());
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown";
    }

    public static ArrayList<ItemStack> getOres(String name) {
        return idToStack.get(getOreID(name));
    }

    /**
     * A null stack yields an empty array here, whereas Forge throws IllegalArgumentException.
     */
    public static int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < idToStack.size(); i++) {
            for (ItemStack s : idToStack.get(i)) {
                if (itemMatches(s, stack, false)) {
                    ids.add(i);
                    break;
                }
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null || target == null) return input == target;
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore == null || ore.func_77973_b() == null) return;
        // Forge also posts an OreRegisterEvent on the event bus for each registration; this stub
        // only stores a copy of the stack.
        getOres(name).add(ore.func_77946_l());
    }
}
