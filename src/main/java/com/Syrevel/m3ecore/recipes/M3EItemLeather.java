package com.Syrevel.m3ecore.recipes;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import project.studio.manametalmod.items.ItemToolDaggerBase;

/**
 * Shapeless recipe taking one dagger and one leather. It returns a copy of the output, and the
 * craft charges the dagger durability and keeps it in the grid.
 */
public class M3EItemLeather implements IRecipe {

	private static final int DURABILITY_COST = 2;
	private final ItemStack outputLeather;
	/**
	 * Set by the last matches call on this shared instance and read by onCrafted.
	 */
	private int daggerSlot = -1;

	public M3EItemLeather(ItemStack output) {
		this.outputLeather = output;
	}

	public void register() {
		GameRegistry.addRecipe(this);
		FMLCommonHandler.instance().bus().register(this);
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
		// A copy is returned so the stored template is never handed out.
		return outputLeather.func_77946_l();
	}

	@SubscribeEvent
	public void onCrafted(PlayerEvent.ItemCraftedEvent event) {
		if (event.craftMatrix instanceof InventoryCrafting && func_77569_a((InventoryCrafting) event.craftMatrix, event.player.field_70170_p)) {
			// The grid takes one of every stack after this event, so the charged dagger is raised
			// by one to stay.
			ItemStack dagger = event.craftMatrix.func_70301_a(daggerSlot);
			dagger.func_77964_b(dagger.func_77960_j() + DURABILITY_COST);
			dagger.field_77994_a++;
		}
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
