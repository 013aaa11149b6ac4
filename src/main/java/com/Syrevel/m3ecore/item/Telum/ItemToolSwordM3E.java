/*
 * Extends the base sword so that each hit also applies the magic sword effect to the attacker.
 */
package com.Syrevel.m3ecore.item.Telum;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import project.studio.manametalmod.items.ItemToolSwordBase;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class ItemToolSwordM3E extends ItemToolSwordBase {

	public ItemToolSwordM3E(String Name, double atk, ToolMaterial ToolMaterial) {
		super(Name, atk, ToolMaterial);
		this.func_77664_n();
	}


	/**
	 * The effect is added with 120 and 10 before the parent's hit handling, whose result is
	 * returned unchanged.
	 */
	public boolean func_77644_a(ItemStack item, EntityLivingBase target, EntityLivingBase player) {
		PotionEffectM3.addPotionUpLV(player, PotionM3.potionMagicSword, 120, 10);
		return super.func_77644_a(item, target, player);
	}
}
