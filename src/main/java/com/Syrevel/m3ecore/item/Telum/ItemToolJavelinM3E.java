/*
 * Adapts the parent javelin with its own texture, creative tab, level requirement and name-based
 * tooltip, and changes two behaviours: the attribute modifiers it grants and the damage value left
 * after firing. registers() adds the item to the game registry under its unlocalized name.
 */
package com.Syrevel.m3ecore.item.Telum;

import com.Syrevel.m3ecore.M3ECore;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.items.ItemToolJavelin;

public class ItemToolJavelinM3E extends ItemToolJavelin {

	private final String name;
	public ItemToolJavelinM3E(ToolMaterial ToolMaterial, String name, int atk, int level) {
		super(ToolMaterial, name,atk);
		this.name = name;
		this.setNeedLV(level);
		this.func_111206_d("m3ecore:extremeSpeed");
		this.func_77637_a(M3ECore.CreativeTab);
		this.func_77664_n();

	}

	/**
	 * A new map is built on each call holding only a movement-speed modifier, with no parent
	 * entries added; operation 2 multiplies the final speed by 1 + 0.2, so a speed of 0.1 becomes
	 * 0.12.
	 */
	public Multimap<String, AttributeModifier> func_111205_h() {
		Multimap<String, AttributeModifier> hashMultimap = HashMultimap.create();
		hashMultimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(),
				new AttributeModifier(field_111210_e, "Weapon speed", 0.2D, 2));
		return hashMultimap;
	}

	 @Override
	 public void func_77624_a(ItemStack item, EntityPlayer player, List<String> tooltip, boolean advanced) {
		 tooltip.add(MMM.getTranslateText("M3E.Telum"));
		 tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".introduce"));
		 tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".use"));
	 }

	public void fire(ItemStack item, World world, EntityPlayer player, int i) {
		super.fire(item, world, player, i);
		// The damage value is set to exactly 4 rather than increased, so every throw leaves the
		// item at the same damage.
		item.func_77964_b(4);
	}


	public void registers() {
        GameRegistry.registerItem(this, func_77658_a());
	}

}
