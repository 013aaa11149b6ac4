/*
 * A cookie food item that, once eaten, gives the eater the mod's god-power effect with duration
 * 600 and amplifier 0, stored in the mod's own player data rather than as a vanilla potion effect.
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

public class HolyBlessingCookies extends ItemFoodbase {
    public HolyBlessingCookies() {
        super("HolyBlessingCookies", 5, 1.0F, false, EnumAction.eat);
    }

    @Override
    public void func_77849_c(ItemStack itemstack, World worldIn, EntityPlayer entityIn) {
        // Client-side worlds stop here, so the effect is added once, on the server.
        if(worldIn.field_72995_K) return;
        MMM.getEntityNBT(entityIn).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potiotGodPower,600,0));
    }
}
