/*
 * Undoes one awakening cycle on an item that has reached the configured awakening count. It lowers
 * the stored destroy chance, rewinds the count and blanks the Suit. This can be done only up to a
 * per-item limit, tracked in "Remakecount". It uses the awakening NBT keys and the same canUse
 * rule as the awakening stone.
 */
package com.Syrevel.m3ecore.item.BaublesRefining;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

import project.studio.manametalmod.api.IEquipmentStrengthenItem;
import project.studio.manametalmod.api.weapon.IMagicItem;
import project.studio.manametalmod.archeology.ItemAntiquitiesBase;
import project.studio.manametalmod.core.ManaItemType;
import project.studio.manametalmod.tileentity.TileEntityItemUseTable;

public class M3E_Awakening_Remake extends ItemBase implements IEquipmentStrengthenItem {

	public M3E_Awakening_Remake() {
		super("RemakeAwakening");
	}

	@Override
	public boolean effect(ItemStack item, ItemStack targetItem, EntityPlayer player, TileEntityItemUseTable tile) {
		if (!targetItem.func_77942_o()) {
			targetItem.func_77982_d(new NBTTagCompound());
		}
		NBTTagCompound nbt = targetItem.func_77978_p();
		// A missing count reads as 0 here, so an item that was never awakened fails the
		// SuitMaxCount check and false is returned.
		int count = nbt.func_150297_b("M3E.Awakening.Count", Constants.NBT.TAG_INT) ? nbt.func_74762_e("M3E.Awakening.Count") : 0;
		if (count < M3EConfig.SuitMaxCount) return false;
		int remakeCount = nbt.func_150297_b("Remakecount", Constants.NBT.TAG_INT) ? nbt.func_74762_e("Remakecount") : 0;
		if (remakeCount >= M3EConfig.RemakeSuitMaxCount) return false;
		// getInteger yields 0 for a missing key, and the result is floored at 0. Example: with 300
		// stored and a reduction of 500, 0 is written.
		nbt.func_74768_a("M3E.Awakening.destroyChance",
			Math.max(nbt.func_74762_e("M3E.Awakening.destroyChance") - M3EConfig.Remake_destroyChance, 0));
		// Example: with SuitMaxCount 10 the count rewinds to 6, so the fifth following awakening
		// (count 11) is the first to make a destroy roll.
		nbt.func_74768_a("M3E.Awakening.Count", Math.max(M3EConfig.SuitMaxCount - 4, 0));
		nbt.func_74768_a("Remakecount", remakeCount + 1);
		nbt.func_74778_a("Suit", "");
		if (player.field_70170_p != null) {
			player.field_70170_p.func_72956_a(player, "random.successful_hit", 1.0F, 1.0F);
		}
		return true;
	}

	@Override
	public boolean canUse(ItemStack item, ItemStack weapon, EntityPlayer player, TileEntityItemUseTable tile) {
		return getItemType(weapon) != ManaItemType.Pet_items && getItemType(weapon) != null
			|| weapon.func_77973_b() instanceof ItemAntiquitiesBase;
	}

	public ManaItemType getItemType(ItemStack itemStack) {
		if (itemStack.func_77973_b() instanceof IMagicItem) {
			return ((IMagicItem) itemStack.func_77973_b()).getType(itemStack);
		}
		return null;
	}
}
