/*
 * Gives passive invisibility plus a right-click jump boost gated by a 3600-tick cooldown from
 * ICooldownItem. An enchantment on the stack serves as a ready marker. The update tick adds it and
 * sends a notice once the cooldown completes. A successful use clears all enchantments and
 * restarts the cooldown, so the notice comes once per cycle.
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

/**
 * 月之隐匿宝石
 * 隐身/跳跃提升
 * 会在3分钟后重置!
 */
public class MoonHiddenGem extends ItemBase implements ICooldownItem {
    public MoonHiddenGem() {
        super("MoonHiddenGem");
        this.func_77625_d(1);
        this.func_77656_e(3600);
    }

    @Override
    public int getMaxCooldown() {
        // 3600 ticks is 180 seconds at 20 ticks per second.
        return 3600;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // 判断生效环境
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            // The cooldown is reduced on every server update tick while carried, before the ready
            // check below.
            reduceCooldown(stack);
            // Every 100 ticks, a 200-tick effect at amplifier 3 is applied, so invisibility stays
            // up continuously.
            if (entityIn.field_70173_aa % 100 == 0) {
                // 14: 隐身
                player.func_70690_d(new PotionEffect(14, 200, 3));
            }
            // The enchanted test stops the notice and enchantment from repeating on every tick
            // once the gem is ready.
            if (!stack.func_77948_v() && isCooldownComplete(stack)) {
                player.func_145747_a(
                    new ChatComponentTranslation
                        ("M3E.MoonHiddenGem.resetting"));
                stack.func_77966_a(Enchantment.field_77345_t, 1);
            }
        }
    }

    //右键使用
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K) return stack;

        // 冷却未完成时提示并返回
        if (!isCooldownComplete(stack)) {
            // Sent on each right-click during the cooldown; the cooldown itself is left unchanged.
            player.func_145747_a(new ChatComponentTranslation("M3E.MoonHiddenGem.CoolDownTime"));
            return stack;
        }

        // 重置冷却
        setCooldown(stack, this.getMaxCooldown());

        player.func_71038_i();
        // 8: 跳跃提升
        player.func_70690_d(new PotionEffect(8, 600, 3));

        player.func_145747_a(new ChatComponentTranslation("M3E.MoonHiddenGem.success"));
        // Clearing every enchantment removes the ready marker, so the next resetting notice waits
        // for this new cooldown to complete.
        EnchantmentHelper.func_82782_a(new HashMap<>(), stack);//移除附魔
        return stack;
    }
}
