/*
 * Shapeless recipe that combines exactly one Core bauble with exactly one TrT core item. It
 * returns a copy of the bauble that stores the TrT core's metadata as an integer tag. matches
 * checks the grid, and getCraftingResult scans it again to find the same two stacks and build the
 * output.
 */
package com.Syrevel.m3ecore.recipes;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import snowdragon.trivialthoughts.item.ItemLoader;

public class M3EBaublesCore implements IRecipe {

	public static M3EBaublesCore INSTANCE = new M3EBaublesCore();
	/**
	 * Looked up once by the name Core, when INSTANCE is built.
	 */
	private final M3EBaublesBasic coreBauble = M3EBaublesBasic.getBauble("Core");

	private M3EBaublesCore() {}

	public void register() {
		GameRegistry.addRecipe(this);
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		boolean foundM3E = false;
		boolean foundItem = false;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null) {
				if (stack.func_77973_b() == coreBauble) {
					// A second copy of either item, or any other item, fails the match, so empty
					// slots are the only other thing allowed.
					if (foundM3E) return false;
					foundM3E = true;
				} else if (stack.func_77973_b() == ItemLoader.trtItemCore) {
					if (foundItem) return false;
					foundItem = true;
				} else return false;
			}
		}

		// Both items must be present; a lone Core bauble returns false.
		return foundM3E && foundItem;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		ItemStack core = null;
		ItemStack trtCore = null;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null) {
				// The bauble is copied so writing the tag leaves the grid stack unchanged; the TrT
				// core is only read.
				if (stack.func_77973_b() == coreBauble) { core = stack.func_77946_l(); }
				if (stack.func_77973_b() == ItemLoader.trtItemCore) { trtCore = stack; }
				if (core != null && trtCore != null) break;
			}
		}

		if (core != null && trtCore != null) {
			// Store the TrT core's metadata on the copied bauble
			if (core.func_77942_o()) {
				// Writes into the existing compound and replaces any earlier TrTCore value.
				core.func_77978_p().func_74768_a("TrTCore", trtCore.func_77960_j());
			} else {
				NBTTagCompound nbt = new NBTTagCompound();
				nbt.func_74768_a("TrTCore", trtCore.func_77960_j());
				core.func_77982_d(nbt);
			}
			return core;
		}

		// Null when the grid lacks either item.
		return null;
	}

	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		// An untagged bauble, used as the display output.
		return new ItemStack(coreBauble);
	}

}
