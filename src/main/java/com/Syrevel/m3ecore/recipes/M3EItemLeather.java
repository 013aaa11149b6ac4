package com.Syrevel.m3ecore.recipes;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import project.studio.manametalmod.items.ItemToolDaggerBase;

/**
 * Shapeless recipe taking one dagger and one leather. It returns a copy of the output and charges
 * the dagger durability.
 */
public class M3EItemLeather implements IRecipe {

	private static final int DURABILITY_COST = 2;
	private final ItemStack outputLeather;
	/**
	 * Set by the last matches call on this shared instance and read by getCraftingResult.
	 */
	private int daggerSlot = -1;

	public M3EItemLeather(ItemStack output) {
		this.outputLeather = output;
	}

	public void register() {
		GameRegistry.addRecipe(this);
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		boolean hasDagger = false;
		boolean hasLeather = false;
		daggerSlot = -1;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack != null) {
				if (stack.func_77973_b() instanceof ItemToolDaggerBase) {
					if (hasDagger) return false;
					// The dagger must have enough durability left to pay the cost without breaking
					if (stack.func_77960_j() > stack.func_77958_k() - DURABILITY_COST - 1) { return false; }
					hasDagger = true;
					daggerSlot = i;
				} else if (stack.func_77973_b() == Items.field_151116_aA) {
					if (hasLeather) return false;
					hasLeather = true;
				} else return false;
			}
		}

		return hasDagger && hasLeather;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		if (daggerSlot >= 0) {
			ItemStack dagger = inv.func_70301_a(daggerSlot);
			if (dagger != null && dagger.func_77973_b() instanceof ItemToolDaggerBase) {
				// Replace the dagger in the grid with a damaged copy
				ItemStack newDagger = dagger.func_77946_l();
				newDagger.func_77964_b(newDagger.func_77960_j() + DURABILITY_COST);
				inv.func_70299_a(daggerSlot, newDagger);
			}
		}
		// A copy is returned so the stored template is never handed out.
		return outputLeather.func_77946_l();
	}

	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		// Returns the template itself, not a copy.
		return outputLeather;
	}

}
