/*
 * Wraps the parent hammer with a fixed texture and a level requirement of 120, and shows a
 * three-line translated tooltip whose keys are built from the stored name.
 */
package com.Syrevel.m3ecore.item.Telum;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.items.ItemToolHammer;

public class ItemToolHammerM3E extends ItemToolHammer {
	private final String name;

	/**
	 * The level requirement is fixed at 120, and the texture comes from the manametalmod
	 * namespace.
	 */
	public ItemToolHammerM3E(String Name, double atk, ToolMaterial ToolMaterial) {
		super(Name, atk, ToolMaterial);
		this.name = Name;
		this.needLV = 120;
		this.func_111206_d("manametalmod:HolySoul_hammer");
		this.func_77664_n();

	}

	/**
	 * For the name Foo the keys are M3E.Telum, M3E.Telum.Foo.introduce and M3E.Telum.Foo.use, in
	 * that order.
	 */
	public void func_77624_a(ItemStack item, EntityPlayer player, List tooltip, boolean advanced) {
		tooltip.add(MMM.getTranslateText("M3E.Telum"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".introduce"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".use"));
	}

}
