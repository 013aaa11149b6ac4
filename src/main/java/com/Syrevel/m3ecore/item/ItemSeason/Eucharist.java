/*
 * Reusable food that, when its cooldown is complete, calls the food stats addStats with 20 and 1
 * and adds 800 water to the mod's mana data. It also adds two potion effects with duration 1 * 60
 * * 20 = 1200, then starts a 3600-tick cooldown. The stack is returned unchanged, so eating does
 * not consume it. onUpdate counts the cooldown down on the server each tick while the item is in a
 * player's inventory.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemFoodbase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtMagic;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class Eucharist extends ItemFoodbase implements ICooldownItem{
    
    public Eucharist() {
        super("Eucharist" , 0, 0F, false,EnumAction.eat);
        func_77625_d(1);
		func_77656_e(3600);
    }
    @Override
    public ItemStack func_77654_b(ItemStack itemstack, World worldIn, EntityPlayer entityIn) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer) && isCooldownComplete(itemstack)) {return itemstack;}
        
        // While the item is cooling down, returns the stack with no effect and no cost.
        if (!isCooldownComplete(itemstack)) {return itemstack;}

        entityIn.func_71024_bL().func_75122_a(20, 1);
        
        NbtMagic mana = MMM.getEntityNBT(entityIn).mana;
		mana.setWater(mana.getWater()+800);

        MMM.getEntityNBT(entityIn).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionFood2,1 * 60 * 20,0));
        MMM.getEntityNBT(entityIn).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionCuisine,1 * 60 * 20,0));

        // Set last, so the cooldown starts only after every effect has been applied.
        setCooldown(itemstack, 3600);
        return itemstack;
	}
    
    @Override
    public int getMaxCooldown() {
        return 3600;
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer))return;
        reduceCooldown(stack);
    }
    
}
