/*
 * Turns right-click into a once-per-cooldown item that sets the world clock to tick 18000 of the
 * current day, adds 1000000 mana and applies two effects for 600 at level 0. While in a player's
 * inventory on the server the cooldown counts down on each update, and when it is complete a glint
 * enchantment and a chat message mark the item ready. Use clears all enchantments, so the next
 * completed cooldown marks it again.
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

public class NightFeast extends ItemBase implements ICooldownItem
{
    // 类构造函数
    public NightFeast() {
        super("NightFeast");
        this.func_77625_d(1); // 堆叠上限为1（不可堆叠）
        this.func_77656_e(12000); // 设置物品耐久为12000（约10分钟耐久）
    }
    
    // 物品每刻在背包中的行为
    @Override
    public void func_77663_a(ItemStack item, World world, Entity entity, int index, boolean isSelected) {
        if (world.field_72995_K || !(entity instanceof EntityPlayer)) return;
        
        EntityPlayer player = (EntityPlayer) entity;
        reduceCooldown(item);
        // 如果物品没有附魔且冷却时间已完成
        if (!item.func_77948_v() && isCooldownComplete(item)) {
            player.func_145747_a(new ChatComponentTranslation("M3E.NightFeast.resetting"));
            item.func_77966_a(Enchantment.field_77345_t, 1); // 添加虚假附魔效果
        }
    }
    
    // 物品右键使用逻辑
    @Override
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        if (world.field_72995_K || !(player instanceof EntityPlayer)) return item;
        
        // 检查冷却时间是否完成
        if (!isCooldownComplete(item)) {
            // Used before the cooldown completes, the item only sends this message and changes
            // nothing else.
            player.func_145747_a(new ChatComponentTranslation("M3E.NightFeast.CoolDownTime"));
            return item;
        }
        
        // 重置冷却时间为12000
        this.setCooldown(item,12000);
        // 让玩家挥手（客户端动画效果）
        player.func_71038_i();
        
        // 获取当前游戏时间（每天24000游戏刻）
        long currentTime = world.func_72820_D();
        // Keeps the current day number and jumps to tick 18000 of it, e.g. 30000 becomes 24000 +
        // 18000 = 42000; a time already past 18000 in its day, such as 20000, goes back to 18000.
        long midnightOfDay = (currentTime / 24000) * 24000 + 18000;
        
        // 将时间调整到当天午夜（18000游戏刻 = 午夜）
        world.func_72877_b(midnightOfDay);
        
        // 给予玩家大量魔力
        MMM.getEntityNBT(player).mana.addPower(1000000);
        
        // 给予玩家打击和月事件效果
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionStrike, 600, 0));
        MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionMoonEvent, 600, 0));
        
        // 显示成功使用的消息
        player.func_145747_a(new ChatComponentTranslation("M3E.NightFeast.success"));
        
        // 移除附魔效果
        EnchantmentHelper.func_82782_a(new HashMap<>(), item);
        
        return item;
    }

    @Override
    public int getMaxCooldown() {
        return 12000;
    }
}
