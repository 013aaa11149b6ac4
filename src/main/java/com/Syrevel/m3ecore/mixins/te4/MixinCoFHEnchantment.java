/*
 * Cancels CoFHEnchantment's static postInit at its head, so none of that method's body ever runs.
 */
package com.Syrevel.m3ecore.mixins.te4;

import cofh.core.enchantment.CoFHEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CoFHEnchantment.class)
public abstract class MixinCoFHEnchantment {
	@Inject(method = "postInit()V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void disableEnchantmentRegistration(CallbackInfo ci) {
		// Cancelling at HEAD skips the whole original body, because the method returns nothing.
		ci.cancel();
	}

}
