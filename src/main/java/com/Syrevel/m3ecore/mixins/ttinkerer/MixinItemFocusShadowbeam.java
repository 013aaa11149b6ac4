/*
 * Rewrites the per-tick use of a shadowbeam focus. On the server side, it checks that the held
 * item is a casting wand, charges the focus vis cost through the wand, and then fires beams.
 */
package com.Syrevel.m3ecore.mixins.ttinkerer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.items.wands.ItemWandCasting;

import thaumic.tinkerer.common.item.kami.foci.ItemFocusShadowbeam;

@Mixin(value = ItemFocusShadowbeam.class, remap = false)
public abstract class MixinItemFocusShadowbeam {

	@Shadow
	public abstract AspectList getVisCost(ItemStack stack);

	/**
	 * @reason Modify
	 */
	@Overwrite
	public void onUsingFocusTick(ItemStack stack, EntityPlayer player, int count) {
		// Returns on the client world, so beams and vis use happen only on the server.
		if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
			return; 
		}

		if (stack == null) {
			return; 
		}

		Item item = stack.func_77973_b();
		if (!(item instanceof ItemWandCasting)) {
			return;
		}

		ItemWandCasting wand = (ItemWandCasting) item;
		int potency = wand.getFocusPotency(stack);

		// No beams fire in a tick where the vis charge fails.
		if (!wand.consumeAllVis(stack, player, getVisCost(stack), true, false)) {
			return;
		}

		// A sound plays with a 1 in 10 chance per paid tick.
		if (player.field_70170_p.field_73012_v.nextInt(10) == 0) {
			player.field_70170_p.func_72956_a(player, "thaumcraft:brain", 0.5F, 1.0F);
		}

		// Spawns twenty beams per tick, each at the wand's focus potency and run to completion at
		// once with updateUntilDead.
		for (int i = 0; i < 20; i++) {
			ItemFocusShadowbeam.Beam beam = new ItemFocusShadowbeam.Beam(player.field_70170_p, player, potency);
			beam.updateUntilDead();
		}
	}

}
