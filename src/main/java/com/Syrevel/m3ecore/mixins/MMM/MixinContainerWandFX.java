/*
 * Makes the wand accessory slot accept this mod's accessory items only in a slot of the matching
 * type. For an ItemWandAccessoriesM3E, the damage value indexes customList, and the item is
 * accepted when that entry's type equals the slot's type read through the accessor. A damage value
 * outside the list is rejected. Other items fall through to the original isItemValid.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.item.Telum.ItemWandAccessoriesM3E;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import project.studio.manametalmod.inventory.ContainerWandFX;

@Mixin(ContainerWandFX.SlotWandItem.class)
public abstract class MixinContainerWandFX {
    @Inject(method = "isItemValid", at = @At("HEAD"), cancellable = true)
    public void onIsItemValid(ItemStack item, CallbackInfoReturnable<Boolean> cir) {
        if(item != null && item.func_77973_b() instanceof ItemWandAccessoriesM3E) {
            int damage = item.func_77960_j();
            // Example: damage 2 with a list of size 3 uses entry 2, while damage 3 or -1 is
            // rejected.
            if(damage >= 0 && damage < ItemWandAccessoriesM3E.customList.size())
                cir.setReturnValue(((AccessorSlotWandItem)this).getType() == ItemWandAccessoriesM3E.customList.get(damage).type);
            else
                cir.setReturnValue(false);
            // Cancelling here means the original isItemValid never runs for these items.
            cir.cancel();
        }
    }

    /**
     * The accessor interface is applied to the same slot class, which is what makes the cast of
     * this above succeed at runtime.
     */
    @Mixin(value = ContainerWandFX.SlotWandItem.class, remap = false)
    public interface AccessorSlotWandItem {
        @Accessor
        ContainerWandFX.WandAccessoriesType getType();
    }
}
