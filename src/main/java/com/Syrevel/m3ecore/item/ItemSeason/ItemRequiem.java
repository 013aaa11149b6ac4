/*
 * A single-stack item that, while carried, applies vanilla potion ids 1 and 11 to its server-side
 * holder every 100 ticks of the player's age.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemRequiem extends ItemBase {
    public ItemRequiem() {
        super("requiem_for_the_holy_spirit");
        this.func_77625_d(1);
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;
        if (player.field_70173_aa % 100 == 0) {
            // Each effect lasts 200 ticks, twice the interval, so both stay unbroken while the
            // item is carried.
            player.func_70690_d(new PotionEffect(1, 20 * 10, 1));
            player.func_70690_d(new PotionEffect(11, 20 * 10, 3));
        }
    }
}
