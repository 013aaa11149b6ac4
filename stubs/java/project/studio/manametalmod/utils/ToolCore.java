// Stand-in for manametalmod's ToolCore, written from this project's calls.
package project.studio.manametalmod.utils;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraft.item.ItemStack;

public class ToolCore {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability, ItemStack repair) {
        Item.ToolMaterial material = EnumHelper.addToolMaterial(name, harvestLevel, maxUses, efficiency, damage, enchantability);
        if (repair != null) material.customCraftingMaterial = repair.func_77973_b();
        return material;
    }
}
