/*
 * Runs recipe-side setup in order: the attack and money tables, the bauble recipes, then a leather
 * recipe built around manametalmod's ItemLeather, which is looked up by registry name.
 */
package com.Syrevel.m3ecore.Util;

import com.Syrevel.m3ecore.hander.AttackHandler;
import com.Syrevel.m3ecore.hander.MoneyHander;
import com.Syrevel.m3ecore.recipes.M3EBaublesCore;
import com.Syrevel.m3ecore.recipes.M3EItemLeather;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemStack;

public class RegisterRecipe {

    public static void register(){

        AttackHandler.registerAllAttacks();
        MoneyHander.registerAllMoney();
        M3EBaublesCore.INSTANCE.register();

        // 注册 ItemLeather 
        ItemStack originalLeatherStack = new ItemStack(GameRegistry.findItem("manametalmod", "ItemLeather"));
        // The lookup needs manametalmod's items to be registered already by the time this runs.
        M3EItemLeather leatherRecipe = new M3EItemLeather(originalLeatherStack);
        leatherRecipe.register();

    }


}
