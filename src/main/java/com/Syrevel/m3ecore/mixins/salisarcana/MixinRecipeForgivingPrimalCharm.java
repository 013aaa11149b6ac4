/*
 * Adds a stricter check to the forgiving primal charm recipe's matches method. Just before the
 * first ItemStack.getItem call inside matches, it walks every slot index in the recipe's own
 * SLOT_GOLD array and makes matches return false if any of those slots is empty or holds an item
 * other than Items.field_151043_k. When all slots pass, it does nothing and matches goes on with
 * its own checks.
 */
package com.Syrevel.m3ecore.mixins.salisarcana;

import dev.rndmorris.salisarcana.common.recipes.RecipeForgivingPrimalCharm;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RecipeForgivingPrimalCharm.class)
public abstract class MixinRecipeForgivingPrimalCharm {
    /**
     * Shadow of the target's SLOT_GOLD array; it is only read here, and remap = false because the
     * field belongs to the mod class.
     */
    @Shadow(remap = false)
    @Final
    private int[] SLOT_GOLD;

    /**
     * 拦截 matches 方法中对 SLOT_GOLD 槽位进行物品检查的逻辑。
     */
    @Inject(
            method = "matches",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;getItem()Lnet/minecraft/item/Item;",
                    ordinal = 0
            ),
            cancellable = true
    )
    private void onCheckGoldSlots(IInventory craftingTable, World world, EntityPlayer player,
                                  CallbackInfoReturnable<Boolean> cir) {
        for (int slot : SLOT_GOLD) {
            ItemStack stack = craftingTable.func_70301_a(slot);
            // Null is tested first so an empty slot counts as a failed match rather than throwing
            // from func_77973_b.
            if (stack == null || stack.func_77973_b() != Items.field_151043_k) {
                cir.setReturnValue(false);
                cir.cancel();
                return;
            }
        }
    }
}
