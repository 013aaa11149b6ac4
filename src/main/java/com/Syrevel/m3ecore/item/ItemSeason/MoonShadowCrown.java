/*
 * Uses the same cooldown and enchantment-marker cycle as the hidden gem, with a 3600-tick maximum,
 * but has no passive effect. Each server update tick counts the cooldown down. When it completes
 * on an unenchanted stack, the crown sends a notice and adds the marker enchantment. A right-click
 * when ready restarts the cooldown, adds four ManaMetalMod potion effects through the player's mod
 * entity data, and then strips the enchantments.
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
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

/**
 * 月影冕冠
 * 混乱/淫纹/暗力/魔力增食
 * 会在3分钟后重置!
 */
public class MoonShadowCrown extends ItemBase implements ICooldownItem {
    public MoonShadowCrown() {
        super("MoonShadowCrown");
        this.func_77625_d(1);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // 判断生效环境
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            reduceCooldown(stack);
            // The notice and enchantment are added only once per cycle, because the stack stays
            // enchanted until a successful use.
            if (!stack.func_77948_v() && isCooldownComplete(stack)) {
                player.func_145747_a(
                        new ChatComponentTranslation
                                ("M3E.MoonShadowCrown.resetting"));
                stack.func_77966_a(Enchantment.field_77345_t, 1);
            }
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K) return stack;

        // 冷却未完成时提示并返回
        if (!isCooldownComplete(stack)) {
            // Sent on each right-click during the cooldown; the effects are not applied and the
            // cooldown is left unchanged.
            player.func_145747_a(new ChatComponentTranslation("M3E.MoonShadowCrown.CoolDownTime"));
            return stack;
        }

        // 重置冷却
        setCooldown(stack, this.getMaxCooldown());

        player.func_71038_i();
        // These effects go through ManaMetalMod's own potion data, not vanilla PotionEffect, each
        // with duration 60 and level 0. The entity data is fetched again for each of the four
        // calls.
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionDarkPower, 60, 0));
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionBeat, 60, 0));
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionConfusion, 60, 0));
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionCcharm, 60, 0));

        player.func_145747_a(new ChatComponentTranslation("M3E.MoonShadowCrown.success"));
        // Removing all enchantments clears the ready marker, so the next resetting notice waits
        // for the cooldown just set.
        EnchantmentHelper.func_82782_a(new HashMap<>(), stack);//移除附魔
        return stack;
    }

    @Override
    public int getMaxCooldown() {
        // 3600 ticks is 180 seconds at 20 ticks per second.
        return 3600;
    }
}
