/*
 * A sword item that keeps the given damage and material in public fields. It caps the stack size
 * at one, takes its durability from the material and builds its names from the given name. Its
 * tooltip adds numbered translated lines after the parent's.
 */
package com.Syrevel.m3ecore.item;

import com.Syrevel.m3ecore.M3ECore;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.StatCollector;

public class ItemSwordBase extends ItemSword {
	public int attackDamage;
	public ToolMaterial toolMaterial;

	public ItemSwordBase(String name, ToolMaterial toolMaterial,
			int attackDamage) {
		super(toolMaterial);
		this.attackDamage = attackDamage;
		this.toolMaterial = toolMaterial;
		this.field_77777_bU = 1;
		this.func_77656_e(toolMaterial.func_77997_a());
		this.func_77637_a(M3ECore.CreativeTab);
		this.func_77655_b(name);
		this.func_111206_d("m3ecore:" + name);
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean par4) {
		super.func_77624_a(item, player, list, par4);
		int i = 0;
		// Same numbered-key rule as the food item: the lines must be numbered without gaps
		// starting at 0, or the lines after a gap are not shown.
		while (StatCollector.func_94522_b(this.func_77658_a() + ".tooltip." + i)) {
			list.add(StatCollector.func_74838_a(this.func_77658_a() + ".tooltip." + i));
			++i;
		}
	}


	/**
	 * Returns true without calling the parent, so a hit skips whatever the parent method would do
	 * to the stack.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return true;
	}

}
