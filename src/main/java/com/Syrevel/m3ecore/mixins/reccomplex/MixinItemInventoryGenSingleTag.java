/*
 * Takes over generateInInventory of the single-tag generator item by injecting at its head and
 * cancelling on every path, so the original body never runs. It gets the collection for the
 * generator stack through the inherited inventoryGenerator, draws one random stack from it and
 * writes that stack into fromSlot, printing each outcome to standard output. If the collection or
 * the drawn stack is null, fromSlot is set to null instead, so the generator tag is removed rather
 * than left in the inventory.
 */
package com.Syrevel.m3ecore.mixins.reccomplex;

import ivorius.reccomplex.items.ItemInventoryGenSingleTag;
import ivorius.reccomplex.items.ItemInventoryGenerationTag;
import ivorius.reccomplex.worldgen.inventory.WeightedItemCollection;

import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInventoryGenSingleTag.class)
public abstract class MixinItemInventoryGenSingleTag extends ItemInventoryGenerationTag {

    /**
     * Each branch below ends in ci.cancel(), so the target's own code is skipped for all inputs.
     */
    @Inject(method = "generateInInventory", at = @At("HEAD"), cancellable = true, remap = false)
    private void fixOrLogEmptyGeneration(
            IInventory inventory,
            Random random,
            ItemStack generatorStack,
            int fromSlot,
            CallbackInfo ci) {
        // A null collection logs and clears the generator tag from its slot.
        WeightedItemCollection collection = this.inventoryGenerator(generatorStack);
        if (collection == null) {
            System.out.println("[RecComplex Debug] collection == null, generatorStack=" + generatorStack + ", slot=" + fromSlot);
            inventory.func_70299_a(fromSlot, null);
            ci.cancel();
            return;
        }
        // One random stack per call goes into fromSlot; a null result is logged and the slot is
        // cleared.
        ItemStack result = collection.getRandomItemStack(random);
        if (result == null) {
            System.out.println("[RecComplex Debug] result == null, generatorStack=" + generatorStack + ", slot=" + fromSlot + ", collection=" + collection);
            inventory.func_70299_a(fromSlot, null);
            ci.cancel();
            return;
        }
        System.out.println("[RecComplex Debug] generated=" + result + ", slot=" + fromSlot);
        // func_70299_a sets the slot contents, overwriting the generator stack that sat in
        // fromSlot with the drawn item.
        inventory.func_70299_a(fromSlot, result);
        ci.cancel();
    }
}
