/*
 * Limits the Heimdall faith handler to the Alfheim dimension. The passive cloak tick and the
 * bifrost platform are cancelled at their heads whenever the player's dimension id differs from
 * the one AlfheimConfigHandler returns. onLivingHurt is cancelled everywhere, so its damage
 * handling never runs.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.core.handler.AlfheimConfigHandler;
import alfheim.common.item.equipment.bauble.faith.FaithHandlerHeimdall;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * FaithHandlerHeimdall 限维补丁
 * <p>
 * 目标：限制信仰装饰功能仅在 Alfheim 维度生效。
 */
@Mixin(value = FaithHandlerHeimdall.class, remap = false)
public class MixinFaithHandlerHeimdall {

    // 1. 阻止被动效果
    @Inject(
        method = "onCloakWornTick",
        at = @At("HEAD"),
        remap = false,
        cancellable = true
    )
    private void onCloakWornTick(EntityPlayer player, CallbackInfo ci) {
        // Outside Alfheim the whole tick body is skipped; inside Alfheim the original tick runs
        // unchanged.
        if (player.field_70170_p.field_73011_w.field_76574_g != AlfheimConfigHandler.INSTANCE.getDimensionIDAlfheim()) {
            ci.cancel();
        }
    }

    // 2. 阻止 bifrost 平台
    @Inject(
        method = "bifrostPlatform",
        at = @At("HEAD"),
        remap = false,
        cancellable = true
    )
    private void bifrostPlatform(EntityPlayer player, ItemStack emblem, CallbackInfo ci) {
        // This uses the same dimension test as the cloak tick. The emblem argument is not
        // inspected, so any emblem is treated alike.
        if (player.field_70170_p.field_73011_w.field_76574_g != AlfheimConfigHandler.INSTANCE.getDimensionIDAlfheim()) {
            ci.cancel();
        }
    }

    // 3. 无条件取消受伤处理
    @Inject(
        method = "onLivingHurt",
        at = @At("HEAD"),
        remap = false,
        cancellable = true
    )
    private void onLivingHurt(LivingHurtEvent e, CallbackInfo ci) {
        // There is no dimension test here, unlike the two methods above, so this also applies
        // inside Alfheim.
        ci.cancel();
    }
}
