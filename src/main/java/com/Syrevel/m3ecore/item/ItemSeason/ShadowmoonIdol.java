/*
 * Adds potionBossCoin15 and potionMinefood through the player's mod entity data from func_77663_a,
 * doing nothing for non-players or when field_72995_K is set.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class ShadowmoonIdol extends ItemBase {
    public ShadowmoonIdol() {
        super("ShadowmoonIdol");
        func_77625_d(1);
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K||!(entityIn instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // Effects are added only when field_70173_aa is a multiple of 100 (e.g. 0, 100, 200), each
        // with arguments 11 and 2.
        if (entityIn.field_70173_aa%100==0){
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionBossCoin15,11,2));
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionMinefood,11,2));
        }
    }


}
