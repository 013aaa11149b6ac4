/*
 * Stores an item stack's cooldown as an integer in the stack's NBT tag under one key. Reading
 * gives 0 when the stack has no tag, and writing creates the tag first. Each reduce call lowers a
 * positive value by one and stops at 0, which counts as complete.
 */
package com.Syrevel.m3ecore.API;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface ICooldownItem {

	String COOLDOWN_TAG = "Cooldown";

	// 获取当前冷却时间
	default int getCooldown(ItemStack stack) {
		if (!stack.func_77942_o()) return 0;
		return stack.func_77978_p().func_74762_e(COOLDOWN_TAG);
	}

	// 设置冷却时间
	default void setCooldown(ItemStack stack, int cooldown) {
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		stack.func_77978_p().func_74768_a(COOLDOWN_TAG, cooldown);
	}

	// 冷却时间递减
	default void reduceCooldown(ItemStack stack) {
		int current = getCooldown(stack);
		if (current > 0) {
			// Only positive values are decremented, so an already stored negative value stays as
			// it is and never counts as complete.
			setCooldown(stack, current - 1);
		}
	}

	// 获取最大冷却时间
	int getMaxCooldown();

	// 检查冷却是否完成
	default boolean isCooldownComplete(ItemStack stack) {
		return getCooldown(stack) == 0;
	}
}
