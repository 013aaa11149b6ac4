/*
 * Cancels the microblock item's sub-item listing before its body runs, so getSubItems adds nothing
 * to the supplied list for any item or creative tab.
 */
package com.Syrevel.m3ecore.mixins.ForgeMicroblock;

import codechicken.microblock.ItemMicroPart;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemMicroPart.class)
public class MixinItemMicroPart {
    /**
     * Cancelling at HEAD skips the whole original method, so the list passed in comes back exactly
     * as the caller gave it.
     */
    @Inject(method="getSubItems",at = @At("HEAD"),cancellable = true)
    public final void getSubItems(Item item, CreativeTabs tab, List<?> list, CallbackInfo ci){ci.cancel();}
}
