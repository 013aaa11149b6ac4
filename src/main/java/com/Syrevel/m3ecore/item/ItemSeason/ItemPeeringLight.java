/*
 * A single-stack item that, while carried, gives its server-side holder a mod potion effect with
 * duration 11 and amplifier 2 whenever the player's age in ticks is a multiple of 100.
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

public class ItemPeeringLight extends ItemBase {
    public ItemPeeringLight() {
        super("PeeringLight");
        this.func_77625_d(1);
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // Timing uses the holder's own age in ticks, not world time, so it differs from player to
        // player.
        if (player.field_70173_aa % 100 == 0) {
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionbrewing5, 11, 2));
        }
    }
}
