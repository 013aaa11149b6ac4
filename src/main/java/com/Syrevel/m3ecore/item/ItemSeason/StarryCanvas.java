/*
 * A single-stack item with a 12000 cooldown that applies one of sixteen random outcomes when used
 * after the cooldown. func_77663_a runs the countdown and, once it is complete, announces
 * readiness and adds an enchantment. func_77659_a restarts the cooldown, rolls 0..15 and hands the
 * roll to StarryCanvasSelector for effects, spell cooldown resets or an item. It then sends a
 * message keyed by the same roll and passes an empty enchantment map for the stack, the same
 * pattern ShadowBook uses.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtCareer;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;
import project.studio.manametalmod.produce.fishing.FishingCore;

import vazkii.botania.common.core.handler.ConfigHandler;

public class StarryCanvas extends ItemBase implements ICooldownItem {
    public StarryCanvas() {
        super("StarryCanvas");
        func_77625_d(1);
        // 12000 also appears in setCooldown and getMaxCooldown.
        func_77656_e(12000);
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K||!(entityIn instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // As in ShadowBook, the func_77948_v test and the enchantment added here pair with the
        // empty map from func_77659_a, so the resetting message goes out once per completed
        // cooldown.
        if(!stack.func_77948_v()&&isCooldownComplete(stack)){
            player.func_145747_a(new ChatComponentTranslation( "M3E.StarryCanvas.resetting"));
            stack.func_77966_a(Enchantment.field_77345_t,1);
        }
        else reduceCooldown(stack);
    }

    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K) {
            return stack;
        } else if(isCooldownComplete(stack)){
            setCooldown(stack, 12000);
            player.func_145747_a(new ChatComponentTranslation( "M3E.StarryCanvas.success"));
            // The roll is used twice, for the selector and for the translation key. For example, 5
            // resets spell cooldowns and sends M3E.StarryCanvas.rand.5, so a new case needs both a
            // larger bound here and a matching key.
            int rand = new Random().nextInt(16);
            StarryCanvasSelector(rand, player);

            player.func_145747_a(new ChatComponentTranslation( "M3E.StarryCanvas.rand."+rand));

            EnchantmentHelper.func_82782_a(new HashMap<>(),stack);
        } else {
            player.func_145747_a(new ChatComponentTranslation( "M3E.StarryCanvas.CoolDownTime"));
        }
        return stack;
    }

    /**
     * Every roll from 0 to 15 has its own case. Mod effects go through ManaEntityData.addPotion,
     * vanilla and Botania ones through func_70690_d.
     */
    public void StarryCanvasSelector(int rand, EntityPlayer player) {
        // Fetched on every call but used only by case 5.
        NbtCareer career = MMM.getEntityNBT(player).carrer;
        switch (rand){
            case 0:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionDarkPower, 180,0));
                break;
            case 1:
                // The other mod effects use 180 and small levels, but this one is given 3 and
                // 40000.
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionHPwater, 3,40000));
                break;
            case 2:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionbrewing3, 180,8));
                break;
            case 3:
                player.func_70690_d(new PotionEffect(3, 3600,3));
                break;
            case 4:
                player.func_70690_d(new PotionEffect(1, 3600,4));
                break;
            case 5:
                // Fills both arrays returned by the career getters with 0.
                Arrays.fill(career.getSpellCD_LV1(), 0);
                Arrays.fill(career.getSpellCD_LV2(), 0);
                break;
            case 6:
                // Adds 1..4 dead fish with metadata 0..115 straight into the inventory, then calls
                // func_75142_b as RewardBag does after consuming a bag.
                player.field_71071_by.func_70441_a((new ItemStack(FishingCore.fish_M3_Dead, (new Random()).nextInt(4) + 1, (new Random()).nextInt(116))));
                player.field_71069_bz.func_75142_b();
                break;
            case 7:
                // Potion IDs here come from Botania's ConfigHandler rather than fixed numbers.
                player.func_70690_d(new PotionEffect(ConfigHandler.potionIDEmptiness, 3600,0));
                break;
            case 8:
                player.func_70690_d(new PotionEffect(ConfigHandler.potionIDBloodthirst, 3600,0));
                break;
            case 9:
                player.func_70690_d(new PotionEffect(23, 3600,0));
                break;
            case 10:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionFallProtection, 180,0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionIceCold, 180,0));
                break;
            case 11:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionManaReply, 180,0));
                break;
            case 12:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionMinefood, 180,0));
                break;
            case 13:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionConfusion, 180,0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionCcharm, 180,0));
                break;
            case 14:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionCurseOfTheRose, 180,0));
                break;
            case 15:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionLavaDead, 180,0));
                break;
        }
    }

    @Override
    public int getMaxCooldown() {
        return 12000;
    }
}
