/*
 * Switches off Thaumcraft's runic charge handling through three head injections on
 * EventHandlerRunic. getFinalCharge is made to report 0 for every stack, the per-tick livingTick
 * handler is cancelled before it does anything, and tooltipEvent is cancelled so its lines are
 * never added.
 */
package com.Syrevel.m3ecore.mixins.tc4;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.common.lib.events.EventHandlerRunic;

@Mixin(EventHandlerRunic.class)
public abstract class MixinEventHandlerRunic {
    /**
     * Static because the target method is static; setting the return value at HEAD skips the
     * original calculation entirely.
     */
    @Inject(method = "getFinalCharge", at = @At("HEAD"), remap = false, cancellable = true)
    private static void getFinalCharge(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(0);
    }

    @Inject(method = "livingTick", at = @At("HEAD"), cancellable = true, remap = false)
    private void disableCharge(LivingEvent.LivingUpdateEvent event, CallbackInfo ci) {
        ci.cancel(); // 直接取消方法执行，符文不再自动缓慢充能
    }

    @Inject(method = "tooltipEvent", at = @At("HEAD"), cancellable = true, remap = false)
    private void removeTooltip(ItemTooltipEvent event, CallbackInfo ci) {
        ci.cancel(); // 取消提示信息的添加，玩家在物品栏中不会再看到"充电槽"相关的提示
    }
}
