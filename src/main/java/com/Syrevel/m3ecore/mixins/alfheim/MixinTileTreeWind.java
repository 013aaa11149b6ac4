/*
 * Cancels TileTreeWind's updateEntity at its head, so the tile does nothing on any tick, its wind
 * effect included.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.block.tile.TileTreeWind;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TileTreeWind.class)
public class MixinTileTreeWind {
    // 禁用风效果
    @Inject(
        method = "updateEntity",
        at = @At("HEAD"),
        cancellable = true
    )
    private void disableWindEffect(CallbackInfo ci) {
        ci.cancel();
    }

}
