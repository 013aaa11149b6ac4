/*
 * Makes the mana gravity well accept automated insertion into any slot from any face, for any
 * item. It does this by answering canInsertItem with true at the head, before the target's own
 * checks run.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.tileentity.TileEntityManaGravityWell;

@Mixin(TileEntityManaGravityWell.class)
public class  MixinTileEntityManaGravityWell{

    @Inject(
            method = "canInsertItem",
            at = @At("HEAD"),
            cancellable = true
    )
    private void canInsertItem(int slot, ItemStack item, int face, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
        cir.cancel();
    }
}
