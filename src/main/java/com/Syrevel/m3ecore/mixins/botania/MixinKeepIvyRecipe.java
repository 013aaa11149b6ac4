/*
 * Overwrites the grid-matching test of Botania's keep-ivy crafting recipe so that it returns false
 * whatever the crafting grid holds.
 */
package com.Syrevel.m3ecore.mixins.botania;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import vazkii.botania.common.crafting.recipe.KeepIvyRecipe;

@Mixin(KeepIvyRecipe.class)
public class MixinKeepIvyRecipe {

    /// never matches, which disables the recipe
    @Overwrite
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return false;
    }

}
