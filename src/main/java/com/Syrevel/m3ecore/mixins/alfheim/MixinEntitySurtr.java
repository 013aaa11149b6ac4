/*
 * Cancels every method of EntitySurtr whose name starts with summonProtector at its head. The *
 * lets the selector match any descriptor, so none of their bodies ever run.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.entity.boss.primal.EntitySurtr;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntitySurtr.class)
public abstract class MixinEntitySurtr {

    /**
     * 阻止 Surtr 召唤保护者
     */
    @Inject(
        method = "summonProtector*",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void onSummonProtector(CallbackInfo ci) {
        ci.cancel();  // 阻止执行原方法
    }

}
