/*
 * Cancels, at the head, every EntityThrym method whose name starts with summonProtector, whatever
 * its descriptor, so Thrym never runs their bodies.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.entity.boss.primal.EntityThrym;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityThrym.class)
public class MixinEntityThrym {

    @Inject(
        method = "summonProtector*",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void onSummonProtector(CallbackInfo ci) {
        ci.cancel();
    }
}
