/*
 * Lowers two integer literals inside the frost focus's onFocusRightClick: each 5 becomes 3 and
 * each 2 becomes 1.
 */
package com.Syrevel.m3ecore.mixins.tc4;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import thaumcraft.common.items.wands.foci.ItemFocusFrost;

@Mixin(ItemFocusFrost.class)
public class MixinItemFocusFrost {

    /**
     * require = 0 lets loading go on if no match is found, and expect = 3 records that three
     * occurrences are anticipated; every matching literal in the method is replaced.
     */
    @ModifyConstant(method = "onFocusRightClick", constant = @Constant(intValue = 5), remap = false, require = 0, expect = 3)
    private int modifyFocusPotency(int original) {
        return 3;
    }
    @ModifyConstant(method = "onFocusRightClick", constant = @Constant(intValue = 2), remap = false, require = 0, expect = 3)
    private int modifyFocusPotencyUpdata(int original) {
        return 1;
    }
}
