/*
 * A drinkable food item. When eaten with field_72995_K clear, it applies vanilla potion 8 with 100
 * and 3 and adds 300 to the water value in the player's mod magic data.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemFoodbase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtMagic;

public class ShellDrink extends ItemFoodbase {

    public ShellDrink() {
        super("ShellDrink", 5, 1.0F, false, EnumAction.drink);
    }

    @Override
    public void func_77849_c(ItemStack itemstack, World worldIn, EntityPlayer entityIn) {
        if(worldIn.field_72995_K||!(entityIn instanceof EntityPlayer))return;
        entityIn.func_70690_d(new PotionEffect(8, 100, 3));
        NbtMagic mana = MMM.getEntityNBT(entityIn).mana;
        // The value is read and then written back, e.g. 950 is passed as 1250; any limit is left
        // to setWater.
        mana.setWater(mana.getWater() + 300);
    }

}
