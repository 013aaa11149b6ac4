/*
 * Shapeless recipe that takes exactly one bauble of any M3EBaublesBasic type plus one bread. It
 * returns a copy of that bauble with the boolean M3ETattoo tag set. Unlike the Core recipe, any
 * bauble subtype matches, and the bread only has to be present.
 */
package com.Syrevel.m3ecore.recipes;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class M3EBaublesTattoo implements IRecipe {

	public static M3EBaublesTattoo INSTANCE = new M3EBaublesTattoo();

	private M3EBaublesTattoo() {}

	public void register() {
		GameRegistry.addRecipe(this);

	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		boolean foundBauble = false;
		boolean foundBread = false;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null) {
				// Checked by instanceof, so every M3EBaublesBasic subtype counts, including the
				// Tattoo bauble itself.
				if (stack.func_77973_b() instanceof M3EBaublesBasic) {
					// A duplicate bauble, a second bread or any foreign item fails the match.
					if (foundBauble) return false;
					foundBauble = true;
				} else if (stack.func_77973_b() == Items.field_151025_P) {
					if (foundBread) return false;
					foundBread = true;
				} else return false;
			}
		}

		return foundBauble && foundBread;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		ItemStack bauble = null;
		ItemStack bread = null;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null) {
				// The bauble is copied so the tag write leaves the grid alone; the bread copy only
				// serves as a presence flag.
				if (stack.func_77973_b() instanceof M3EBaublesBasic) bauble = stack.func_77946_l();
				else if (stack.func_77973_b() == Items.field_151025_P) bread = stack.func_77946_l();
				if (bauble != null && bread != null) break;
			}
		}

		if (bauble != null && bread != null) {
			// Mark the copied bauble as tattooed
			if (bauble.func_77942_o()) {
				// Keeps existing tags such as TrTCore and only sets the flag, so tattooing an
				// already flagged bauble yields an identical stack.
				bauble.func_77978_p().func_74757_a("M3ETattoo", true);
			} else {
				NBTTagCompound nbt = new NBTTagCompound();
				nbt.func_74757_a("M3ETattoo", true);
				bauble.func_77982_d(nbt);
			}
			return bauble;
		}

		// Null if either item is missing.
		return null;
	}

	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		// The display output is a plain Tattoo bauble, while the real result keeps the input
		// bauble's item.
		return new ItemStack(M3EBaublesBasic.getBauble("Tattoo"));
	}

}
