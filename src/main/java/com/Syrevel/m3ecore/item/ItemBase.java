/*
 * Creates one plain item for each name in a fixed list, registers it under that name and keeps it
 * for lookup by name; the class also serves as the base of other items, which pass in their own
 * name.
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class ItemBase extends Item {
	private static final List<String> Names = Function.asList(new String[]{"season_badge0", "season_badge1", "season_badge2",
			"Hammer_singularity0", "Copyingot_singularity0", "GoldenCup0", "GoldenCup1", "GoldenCup2", "GoldenCup3",
			"GoldenCup4", "GoldenCup5", "GoldenCup6", "fragments_of_the_space_time_continuum", "thor_hammer","rainbow_crystal",
			"IridescentGem"}
			);
	/**
	 * Only register() writes to this map, so getItem returns null before register has run and for
	 * any name outside Names.
	 */
	private static final Map<String, Item> items = new Object2ObjectOpenHashMap<String, Item>();

	/**
	 * The name is passed on both as given and with an "m3ecore:" prefix.
	 */
	public ItemBase(String name) {
		func_77625_d(64);
		func_77637_a(M3ECore.CreativeTab);
		func_77655_b(name);
		this.func_111206_d("m3ecore:" + name);
	}

	public static void register() {
		// Items are built and registered in list order, each under its own name, so one call
		// covers all sixteen names.
		Names.forEach(name -> {
			Item item = new ItemBase(name);
			items.put(name, item);
			GameRegistry.registerItem(item, name);
		});
	}

	public static Item getItem(String name) {
		return items.get(name);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> list, boolean flag) {
		super.func_77624_a(itemStack, player, list, flag);
		for (int i = 0; StatCollector.func_94522_b(this.func_77658_a() + ".tooltip." + i); i++)
			list.add(StatCollector.func_74838_a(this.func_77658_a() + ".tooltip." + i));
	}
}
