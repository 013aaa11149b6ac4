/*
 * Raises a limit checked while validating AE2 controllers: every int constant 7 in
 * ControllerValidator.visitNode is replaced by 16.
 */
package com.Syrevel.m3ecore.mixins.ae2;

import appeng.me.pathfinding.ControllerValidator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = ControllerValidator.class, remap = false)
public abstract class Mixinpathfinding {

    /**
     * With require = 0, a missing 7 does not stop the mixin from loading.
     */
    @ModifyConstant(
        method = "visitNode",
        constant = @Constant(intValue = 7),
        require = 0,
        expect = 3
    )
    private int modifyControllerRange(int original) {
        return 16;
    }
}
