/*
 * Adapts the parent short cane with texture, creative tab, level, name-based tooltip and a maximum
 * damage of 72000, and links it to a cooldown through ICooldownItem. On each server update while
 * the cane is in the selected slot, the cooldown is reduced, and every 40 world ticks a Beast
 * Trainer also gets an effect.
 */
package com.Syrevel.m3ecore.item.Telum;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.M3ECore;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.items.ItemToolShortcane;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class ItemToolShortcaneM3E extends ItemToolShortcane implements ICooldownItem {

	private final String name;

	public ItemToolShortcaneM3E(String Name, int atk, ToolMaterial ToolMaterial, int level) {
		super(ToolMaterial, atk, Name);
		this.name = Name;
		this.setNeedLV(level);
		this.func_111206_d("m3ecore:BeastTrainer");
		this.func_77637_a(M3ECore.CreativeTab);
		this.func_77664_n();
		this.func_77656_e(72000);
	}

	public void func_77624_a(ItemStack item, EntityPlayer player, List tooltip, boolean advanced) {
		tooltip.add(MMM.getTranslateText("M3E.Telum"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".introduce"));
		tooltip.add(MMM.getTranslateText("M3E.Telum." + this.name + ".use"));
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) entityIn;
		// The cooldown only counts down while the cane is selected, so a cane in another slot
		// keeps its remaining cooldown.
		if (isSelected) {
			reduceCooldown(stack);
			// World time modulo 40 fires once every 40 ticks, about every two seconds at 20 ticks
			// per second, whenever the player started holding the cane.
			if (worldIn.func_82737_E() % 40 == 0 && CareerCore.getPlayerCarrer(player) == CareerCore.BeastTrainer) {
				MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionBT4, 5, 0));
			}
		}
	}

	@Override
	public int getMaxCooldown() {
		// 100 ticks, which is five seconds at 20 ticks per second.
		return 5 * 20;
	}

}
