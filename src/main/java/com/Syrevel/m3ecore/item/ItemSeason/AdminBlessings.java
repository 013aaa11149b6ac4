/*
 * Food item that, when eaten, gives the eater the potionOpblessing effect through the mod's entity
 * data, with duration 30 * 60 = 1800 and level 0.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemFoodbase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class AdminBlessings extends ItemFoodbase{
    
    public AdminBlessings() {
        super("AdminBlessings" , 5, 1F, false,EnumAction.eat);
    }
    @Override
    public void func_77849_c(ItemStack itemstack, World worldIn, EntityPlayer entityIn) {
        // Runs on the server only, so the effect is added once and not again on the client copy.
        if (worldIn.field_72995_K) {return;}
        
        MMM.getEntityNBT(entityIn).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionOpblessing,30 * 60,0));  
    }
}
