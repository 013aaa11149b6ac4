/*
 * Defines a food item and registers ten of them with the game. register() builds one item for each
 * entry in Names, all with zero food and saturation, the wolf flag off and the eat action. It
 * stores each item in itemsfood under its name and passes it to GameRegistry under the same name.
 * Each item reports its stored action and builds its tooltip from numbered translation keys.
 */
package com.Syrevel.m3ecore.item;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.Util.Function;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class ItemFoodbase extends ItemFood {

    /**
     * List order is registration order, and each entry is used as the item's name, its registry
     * name and its texture name after the m3ecore: prefix.
     */
    private static final List<String> Names = Function.asList(new String[]{"ItemCuisine0", "ItemCuisine1", "ItemCuisine2", "ItemCuisine3", "ItemCuisine4", "ItemCuisine5", "ItemCuisine6", "ItemCuisine7", "ItemCuisine8", "ItemCuisine9"});

    /**
     * Filled only by register(); a repeated name would replace the earlier map entry.
     */
    private static final Map<String, Item> itemsfood = new Object2ObjectOpenHashMap<>();

	private final EnumAction action;

	public ItemFoodbase(String name, int food, float saturation, boolean ifwolf, EnumAction action) {
		
		super(food, saturation, ifwolf);

		this.action = action;
		
		func_77655_b(name);

		func_77848_i();

		func_77637_a(M3ECore.CreativeTab);

		func_111206_d("m3ecore:" + name);
	}

	public static void register() {
        Names.forEach(name -> {
		    Item item =new ItemFoodbase(name, 0, 0.0f, false, EnumAction.eat);
		    itemsfood.put(name, item);
		    GameRegistry.registerItem(item, name);
        });
    }

	@Override
	public EnumAction func_77661_b(ItemStack item) {
		return action;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List<String> list, boolean par4) {
		super.func_77624_a(item, player, list, par4);
		int i = 0;
		// The loop reads keys ending in .tooltip.0, .tooltip.1 and so on, and stops at the first
		// index that fails the check, so a missing .tooltip.1 hides .tooltip.2 and every later
		// line.
		while (StatCollector.func_94522_b(this.func_77658_a() + ".tooltip." + i)) {
			list.add(StatCollector.func_74838_a(this.func_77658_a() + ".tooltip." + i));
			++i;
		}
	}

}
