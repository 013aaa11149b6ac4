/*
 * Makes ItemEpic.getValue return 0 for the DarkMatter item by cancelling at the method head; every
 * other ItemEpic runs the original getValue unchanged.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.ManaMetalMod;
import project.studio.manametalmod.items.ItemEpic;

@Mixin(value = ItemEpic.class)
public class MixinItemEpic {

    @Inject(method = "getValue", at = @At("HEAD"), cancellable = true, remap = false)
    public void overrideGetValue(ItemStack item, CallbackInfoReturnable<Long> cir) {
        ItemEpic thisItem = (ItemEpic) (Object) this;
        // Identity comparison, so only that registered instance matches.
        if (thisItem == ManaMetalMod.DarkMatter) { 
            cir.setReturnValue(0L); 
        }
    }
}
