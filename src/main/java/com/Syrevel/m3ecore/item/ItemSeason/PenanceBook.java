/*
 * Right-clicking on the server, once the cooldown is complete, restarts it, sends a message and
 * applies three distinct buffs and three distinct debuffs drawn at random from two fixed lists,
 * each for 600 at level 0. While in a player's inventory the update first checks readiness: a
 * completed cooldown on an unenchanted stack gets a glint enchantment and a message, and that tick
 * skips the countdown. Use wipes all enchantments, so readiness is marked again after the next
 * full cooldown.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.Util.Function;
import com.Syrevel.m3ecore.item.ItemBase;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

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

public class PenanceBook extends ItemBase implements ICooldownItem{

	public PenanceBook() {
		super("book_of_penance");
		this.func_77625_d(1); // 堆叠上限为1（不可堆叠）
        this.func_77656_e(12000); // 设置物品耐久为12000（约10分钟耐久）
	}
	
	 // 物品每刻在背包中的行为
    public void func_77663_a(ItemStack item, World world, Entity entity, int index, boolean isSelected) {
        if (world.field_72995_K || !(entity instanceof EntityPlayer)) return;
        
        EntityPlayer player = (EntityPlayer) entity;
        
        // 如果物品没有附魔且冷却时间已完成
        if (!item.func_77948_v() && isCooldownComplete(item)) {
            player.func_145747_a(new ChatComponentTranslation("M3E.book_of_penance.resetting"));
            item.func_77966_a(Enchantment.field_77345_t, 1); // 添加虚假附魔效果
            return;
        }
        reduceCooldown(item);
    }
    
    // 物品右键使用逻辑
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
    	// Client side returns the stack untouched, so cooldown, effects and messages are handled
    	// only by the server.
    	if (world.field_72995_K) return item;
    	// 检查冷却时间是否完成
        if (!isCooldownComplete(item)) {
            player.func_145747_a(new ChatComponentTranslation("M3E.book_of_penance.CoolDownTime"));
            return item;
        }
        // The cooldown restarts before the effects are applied, at the same 12000 returned by
        // getMaxCooldown.
        this.setCooldown(item,12000);
        // 显示成功使用的消息
        player.func_145747_a(new ChatComponentTranslation("M3E.book_of_penance.success"));
        //执行赎罪之书效果
        PenanceBookbuff(player);
        //移除附魔效果
        EnchantmentHelper.func_82782_a(new HashMap<Integer, Integer>(), item);
        return item;
    }
    
    //效果池
    private static final List<PotionM3> buff = Function.asList(
    		PotionM3.potionSummon1, 
			PotionM3.potionL1,
			PotionM3.potionOpblessing, 
			PotionM3.potionWhiteSnake, 
			PotionM3.potionPurePrayer, 
			PotionM3.IncreaseEffectHeal,
			PotionM3.IncreaseEffectXP, 
			PotionM3.potionItemLapudaArtifact1, 
			PotionM3.potionShadowShield, 
			PotionM3.potionBow2, 
			PotionM3.potionC6,
			PotionM3.potionbrewing2, 
			PotionM3.potionMinefood, 
			PotionM3.potionGoldenDagger, 
			PotionM3.potionBossCoin15, 
			PotionM3.potionDarkPower, 
			PotionM3.potionASP_m6,
			PotionM3.potionL4, 
			PotionM3.potionMoonEvent, 
			PotionM3.potionGreatDivineIntervention, 
			PotionM3.potionCruseman1, 
			PotionM3.potionElves0, 
			PotionM3.potionBattleAxe,
			PotionM3.potionFanLightS, 
			PotionM3.potionBarrierGuardian
			);
    /**
     * Both lists hold 25 entries; PenanceBookbuff draws three from each without repeats, so each
     * list needs at least three entries.
     */
    private static final List<PotionM3> debuff = Function.asList(
			PotionM3.potionPoison, 
			PotionM3.potionCurseOfTheRose, 
			PotionM3.potionFireTwitch, 
			PotionM3.potionFireDisabled, 
			PotionM3.potionHuangQuan, 
			PotionM3.potionIceCold, 
			PotionM3.potionBadSword,
			PotionM3.potionResistance, 
			PotionM3.potionMagicInv, 
			PotionM3.potionCurse, 
			PotionM3.potionMissed, 
			PotionM3.potionPressure,
			PotionM3.potionNoScroll, 
			PotionM3.potionFlyInv, 
			PotionM3.potionLavaDead, 
			PotionM3.potionBeat, 
			PotionM3.potionAncientSpell, 
			PotionM3.potionManaInvalid,
			PotionM3.potionManaEnhance, 
			PotionM3.potionSaltWater, 
			PotionM3.potionSilence, 
			PotionM3.potionParalysis, 
			PotionM3.potionConfusion, 
			PotionM3.potionCcharm,
			PotionM3.potionBloodCruse);
    
    
    //赎罪之书效果
	public void PenanceBookbuff(EntityPlayer player)
	{
		Random ran = new Random();
		// Working copies let picked entries be removed without touching the static lists, so every
		// use draws from the full lists again.
		List<PotionM3> availableBuffs = new ObjectArrayList<>(buff);
        List<PotionM3> availableDeBuffs = new ObjectArrayList<>(debuff);
        //给予三个随机正负面效果
		for(int i=0; i < 3; i++)
		{	
			// Indexes are drawn against the shrinking copies, e.g. 25 options in the first round,
			// then 24, then 23, so the three picks of each kind are always distinct.
			int buffindex =  ran.nextInt(availableBuffs.size());//随机效果
			int debuffindex =  ran.nextInt(availableDeBuffs.size());//随机负面效果
			PotionM3 selectedBuff = availableBuffs.get(buffindex);
			PotionM3 selectedDeBuff = availableDeBuffs.get(debuffindex);
			MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(selectedBuff, 600, 0));
			MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(selectedDeBuff, 600, 0));
			// The int argument selects removal by position, taking out exactly the entry just
			// applied so later rounds cannot pick it again.
			availableBuffs.remove(buffindex);//移除已选中的效果
			availableDeBuffs.remove(debuffindex);//移除已选中的负面效果
		}
	}

	/**
	 * Matches the 12000 passed to setCooldown on use.
	 */
	@Override
	public int getMaxCooldown() {
		return 12000;
	}
}
