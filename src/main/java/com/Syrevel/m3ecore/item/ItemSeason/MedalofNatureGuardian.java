/*
 * While a player carries it on the server, it reapplies Botania's emptiness potion every 100 ticks
 * of the player's age.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import vazkii.botania.common.core.handler.ConfigHandler;

/**
 * 自然守护者勋章
 */
public class MedalofNatureGuardian extends ItemBase {

    public MedalofNatureGuardian(String name) {
        super(name);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            if (entityIn.field_70173_aa % 100 == 0) {
                // Each application lasts 200 ticks at amplifier 0, twice the 100-tick interval, so
                // the effect is renewed before it runs out.
                player.func_70690_d(new PotionEffect(ConfigHandler.potionIDEmptiness, 200, 0));
            }
        }
    }
}
