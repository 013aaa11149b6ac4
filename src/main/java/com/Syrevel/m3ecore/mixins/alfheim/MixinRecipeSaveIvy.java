/*
 * Overwrites the Save Ivy recipe's func_77569_a match check to always return false, so no crafting
 * grid ever matches this recipe.
 */
package com.Syrevel.m3ecore.mixins.alfheim;

import alfheim.common.crafting.recipe.RecipeSaveIvy;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(RecipeSaveIvy.class)
public abstract class MixinRecipeSaveIvy {

    /**
     * @reason Prevent normal Save Ivy crafting
     */
    @Overwrite
    public boolean func_77569_a(InventoryCrafting inv, World world) {
            return false;
    }
}
