/*
 * Adapts the parent magic book with a fixed texture, a level requirement passed in, and a
 * three-line tooltip whose keys are built from the stored name.
 */
package com.Syrevel.m3ecore.item.Telum;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.items.ItemToolMagicBook;

public class ItemToolMagicBookM3E extends ItemToolMagicBook {

	private final String Name;

	public ItemToolMagicBookM3E(String Name, float atk, ToolMaterial ToolMaterial, int level) {
		super(Name, atk, ToolMaterial);
		this.Name = Name;
		this.setNeedLV(level);
		this.func_111206_d("m3ecore:priest");
		this.func_77664_n();
	}

	/**
	 * For the name Foo the tooltip shows M3E.Telum, then M3E.Telum.Foo.introduce and
	 * M3E.Telum.Foo.use.
	 */
	public void func_77624_a(ItemStack item, EntityPlayer player, List tooltip, boolean advanced) {
		tooltip.add(MMM.getTranslateText("M3E.Telum"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.Name + ".introduce"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.Name + ".use"));
	}

}
