/*
 * Widens the career weapon check so that a held Thaumcraft casting wand or HolySword counts as a
 * valid weapon. At the head of testPlayerWeaponModded it sets the return value to true for those
 * items. Setting a return value cancels the call, so the original check is skipped. For an empty
 * hand or any other item, the original check decides.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.item.ItemSeason.HolySword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.core.CareerCore;

import thaumcraft.common.items.wands.ItemWandCasting;

@Mixin(value = CareerCore.class, remap = false)
public class MixinCareerCore {

    @Inject(method = "testPlayerWeaponModded", at = @At("HEAD"), cancellable = true)
    private static void testPlayerWeaponModdedMixin(EntityPlayer player, CareerCore career,
                                                    CallbackInfoReturnable<Boolean> cir) {
        if (player.func_71045_bC() != null){
            Item weapon = player.func_71045_bC().func_77973_b();
            if (weapon instanceof ItemWandCasting || weapon instanceof HolySword) {
                cir.setReturnValue(true);
            }
        }
    }
}
