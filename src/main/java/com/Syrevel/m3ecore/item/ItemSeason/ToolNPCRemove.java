/*
 * Gives an item that, on a server-side left click on an NPC entity, sends the player a translated
 * message, kills the NPC and uses up one item.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

import project.studio.manametalmod.npc.EntityNpc;

public class ToolNPCRemove extends ItemBase {

	public ToolNPCRemove() {
		super("ToolNPCRemove");
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {

		if (entity instanceof EntityNpc) {
			if (!player.func_130014_f_().field_72995_K) {
				player.func_145747_a(new ChatComponentTranslation("M3E.ToolNPCRemove"));

				entity.func_70106_y();

				// Using up the last one empties the selected hotbar slot, and the container sync
				// afterwards sends the change to the client.
				stack.field_77994_a--;
				if (stack.field_77994_a <= 0) {
					player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
				}
				player.field_71069_bz.func_75142_b();
			}
		}
		return false;

	}

}
