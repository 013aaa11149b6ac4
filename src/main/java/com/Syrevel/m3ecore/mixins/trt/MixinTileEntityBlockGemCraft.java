/*
 * Overrides the automation rules of a gem crafting tile and shortens its crafting time. Slots 0
 * and 1 are inputs and slots 2 to 10 are outputs, and every side exposes all eleven. Insertion
 * checks a different item rule for each slot, extraction works only on outputs, and a constant 32
 * in updateEntity is replaced with 4.
 */
package com.Syrevel.m3ecore.mixins.trt;

import java.util.Arrays;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.produce.gemcraft.GemCraftCore;

import snowdragon.trivialthoughts.tileentity.TileEntityBlockGemCraft;

@Mixin(TileEntityBlockGemCraft.class)
public abstract class MixinTileEntityBlockGemCraft implements ISidedInventory {

	@Unique
	private static final int[] INPUT_SLOTS = { 0, 1 };

	@Unique
	private static final int[] OUTPUT_SLOTS = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/**
	 * Filled by the static block with 0 through 10: inputs first, then outputs.
	 */
	@Unique
	private static final int[] ALL_SLOTS = new int[INPUT_SLOTS.length + OUTPUT_SLOTS.length];

	static {
		System.arraycopy(INPUT_SLOTS, 0, ALL_SLOTS, 0, INPUT_SLOTS.length);
		System.arraycopy(OUTPUT_SLOTS, 0, ALL_SLOTS, INPUT_SLOTS.length, OUTPUT_SLOTS.length);
	}

	/**
	 * @reason 更改规则
	 */
	@Override
	@Overwrite(remap = false)
	public int[] func_94128_d(int side) {
		// Refills the shared array before returning it, so every side gets that same array
		// instance holding 0 through 10.
		System.arraycopy(INPUT_SLOTS, 0, ALL_SLOTS, 0, INPUT_SLOTS.length);
		System.arraycopy(OUTPUT_SLOTS, 0, ALL_SLOTS, INPUT_SLOTS.length, OUTPUT_SLOTS.length);
		return ALL_SLOTS;
	}

	/**
	 * @reason 更改规则
	 */
	@Override
	@Overwrite(remap = false)
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		if (!ArrayUtils.contains(ALL_SLOTS, slot))
			return false;

		// Slot 0 accepts only gemPotion1.
		if (slot == 0)
			return stack.func_77973_b() == GemCraftCore.gemPotion1;

		if (slot == 1) {
			// Slot 1 accepts any stack with an ore dictionary name starting with "gem", and a
			// stack with no names is refused.
			String[] oreNames = MMM.getItemOreDictionaryName(stack);
			if (oreNames == null)
				return false;
			return Arrays.stream(oreNames).anyMatch(name -> name.startsWith("gem"));
		}

		// Slots 2 to 10 accept only Agem.
		return stack.func_77973_b() == GemCraftCore.Agem;
	}

	/**
	 * @reason 更改规则
	 */
	@Overwrite(remap = false)
	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		// Extraction is limited to the output slots and to Agem.
		if (!ArrayUtils.contains(OUTPUT_SLOTS, slot))
			return false;
		return stack.func_77973_b() == GemCraftCore.Agem;
	}

	/**
	 * 将 updateEntity 中的常量 32 改为 4
	 */
	@ModifyConstant(method = "updateEntity", constant = @Constant(intValue = 32))
	private int modifyCraftTime(int original) {
		// Every int constant 32 in updateEntity becomes 4.
		return 4;
	}
}
