/*
 * Raises the advanced alchemical furnace's capacities and changes a speed constant. In the
 * constructor the first and second int literals 500 are each multiplied by ten, to 5000, and in
 * process every float literal 5.0 is replaced with 1.0.
 */
package com.Syrevel.m3ecore.mixins.tc4;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import thaumcraft.common.tiles.TileAlchemyFurnaceAdvanced;

@Mixin(TileAlchemyFurnaceAdvanced.class)
public abstract class MixinTileAlchemyFurnaceAdvanced {

    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 500, ordinal = 0), remap = false)
    private int modifyMaxVis(int original) {
        return original * 10;
    }

    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 500, ordinal = 1), remap = false)
    private int modifyMaxPower(int original) {
        return original * 10;
    }

    /**
     * With no ordinal given, every 5.0f literal in process is replaced, not just the first.
     */
    @ModifyConstant(method = "process", constant = @Constant(floatValue = 5.0f), remap = false)
    private float modifyBaseSpeed(float constant) {
        return 1.0f;
    }
}
