/*
 * A single-stack item that, while carried, renews three vanilla potion effects every 60 world
 * ticks. On right-click after its 600-unit cooldown, it gives a strong short effect and restarts
 * the cooldown. Readiness is shown by adding one enchantment and sending a message, and each use
 * clears all enchantments again.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemBase;

import java.util.HashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

public class ItemArrowone extends ItemBase implements ICooldownItem {
    public ItemArrowone() {
        super("arrowone");
        this.func_77625_d(1);
    }
    @Override
    public int getMaxCooldown() {
        return 600;
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // World time modulo 60: effects lasting 20 * 20 = 400 ticks and renewed every 60 ticks
        // never run out while the item is held.
        if (worldIn.func_72820_D() % (20 * 3) == 0 ) {
            player.func_70690_d(new PotionEffect(1, 20 * 20, 1));
            player.func_70690_d(new PotionEffect(8, 20 * 20, 1));
            player.func_70690_d(new PotionEffect(16, 20 * 20, 1));
        }
        // reduceCooldown runs in the else branch, so it is skipped only on the update that adds
        // the ready marker; it still runs once the item is ready and already enchanted.
        if (isCooldownComplete(stack) && !stack.func_77948_v()) {
            player.func_145747_a(new ChatComponentTranslation("M3E.arrowone.resetting"));
            stack.func_77966_a(Enchantment.field_77345_t, 1);
        } else {
            reduceCooldown(stack);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if(worldIn.field_72995_K) return stack;
        if(isCooldownComplete(stack)) {
            setCooldown(stack,getMaxCooldown());
            player.func_145747_a(new ChatComponentTranslation("M3E.arrowone.success"));
            // 200 ticks at amplifier 4, well above the passive amplifier of 1.
            player.func_70690_d(new PotionEffect(1, 20*10, 4));
            EnchantmentHelper.func_82782_a(new HashMap(), stack);
        } else {
            player.func_145747_a(new ChatComponentTranslation("M3E.arrowone.CoolDownTime"));
        }
        return stack;
    }
}
