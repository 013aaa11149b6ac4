/*
 * Item that, while in a player's inventory on the server, adds potionbrewing2 at level 2 with
 * duration 10 every 40 ticks of the player's age. It has max damage 12000 and holds one per stack.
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

public class EvergreenEternalGourd extends ItemBase  {

	public EvergreenEternalGourd() {
		super("EvergreenEternalGourd");
        func_77625_d(1);
		func_77656_e(12000);
	}

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean isCurrentItem) {
        if (worldIn.field_72995_K) {return;}
        if (!(entityIn instanceof EntityPlayer)) {return;}
        EntityPlayer player = (EntityPlayer) entityIn;

        // The modulo on the player's tick counter fires on 1 tick in 40.
        if (player.field_70173_aa % 40 == 0){
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionbrewing2, 10, 2));
        }
    }
}
