/*
 * A stackable bag that, on a server-side right-click, takes one random stack from
 * AccumulationRewardsCRT, gives it to the player and uses up one bag.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.hander.crt.AccumulationRewardsCRT;
import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRewardBag extends ItemBase {
    public ItemRewardBag() {
        super("reward_bag");
        this.func_77625_d(64);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ItemStack reward = AccumulationRewardsCRT.getRandomRewardStack();
            // A null, empty or item-less reward leaves the bag unused.
            if (reward != null && reward.field_77994_a > 0 && reward.func_77973_b() != null) {
                // Whatever the inventory cannot take is dropped at the player's eye height with no
                // pickup delay.
                if (!player.field_71071_by.func_70441_a(reward)) {
                    EntityItem entityItem = new EntityItem(world, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, reward);
                    entityItem.field_145804_b = 0;
                    world.func_72838_d(entityItem);
                }
                stack.field_77994_a--;
                if (stack.field_77994_a <= 0) {
                    // At zero the selected hotbar slot is emptied, since the bag being
                    // right-clicked sits there; the container sync then sends the change to the
                    // client.
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
                player.field_71069_bz.func_75142_b();
            }
        }
        return stack;
    }
}
