/*
 * A single-stack item whose right-click, once its cooldown has run out, rolls one of eight random
 * outcomes for the user and restarts the cooldown through the ICooldownItem helpers. The inventory
 * update lowers the cooldown on every server call. When the cooldown completes, it adds one
 * enchantment to the stack as a visible ready marker and messages the holder. Right-click strips
 * all enchantments again, so the marker and the message appear once per cycle. AngelD8Selector
 * applies whichever outcome was rolled.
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
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtCareer;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonCore;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

import thaumcraft.common.Thaumcraft;

public class ItemAngelD8 extends ItemBase implements ICooldownItem {
    public ItemAngelD8() {
        super("angel_D8");
        this.func_77625_d(1);
    }
    @Override
    public int getMaxCooldown() {
        // 20 * 60 * 10 = 12000, counted down by reduceCooldown.
        return 20 * 60 * 10;
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;
        reduceCooldown(stack);
        // The enchantment check stops the message and the marker from repeating on every update
        // once the item is ready.
        if (isCooldownComplete(stack) && !stack.func_77948_v()) {
            player.func_145747_a(new ChatComponentTranslation("M3E.angel_D8.resetting"));
            // Enchantments are cleared first, so the stack ends up with exactly this one at level
            // 1.
            EnchantmentHelper.func_82782_a(new HashMap(), stack);
            stack.func_77966_a(Enchantment.field_77345_t, 1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if(worldIn.field_72995_K) return stack;
        if(isCooldownComplete(stack)) {
            setCooldown(stack,getMaxCooldown());
            player.func_145747_a(new ChatComponentTranslation("M3E.angel_D8.success"));
            // rand runs from 0 to 7 and picks the switch case; the chat key uses rand + 1, so keys
            // rand.1 to rand.8 match cases 0 to 7.
            int rand = new Random().nextInt(8);
            AngelD8Selector(rand,player,worldIn);
            player.func_145747_a(new ChatComponentTranslation("M3E.angel_D8.rand." + (rand + 1)));
            // Removing the ready marker lets the update method enchant the stack and message the
            // holder again when the next cooldown completes.
            EnchantmentHelper.func_82782_a(new HashMap(), stack);
        } else {
            player.func_145747_a(new ChatComponentTranslation("M3E.angel_D8.CoolDownTime"));
        }
        return stack;
    }

    public void AngelD8Selector(int rand,EntityPlayer player,World worldIn) {
        // Only cases 0 and 1 use the career data, but it is fetched up front for every roll.
        NbtCareer career = MMM.getEntityNBT(player).carrer;
        double playerX = player.field_70165_t;
        double playerY = player.field_70163_u;
        double playerZ = player.field_70161_v;
        switch(rand) {
            case 0:
                // Fills the array returned by getSpellCD_LV1 with zeros; case 1 does the same for
                // the level-2 array.
                Arrays.fill(career.getSpellCD_LV1(),0);
                break;
            case 1:
                Arrays.fill(career.getSpellCD_LV2(),0);
                break;
            case 2:
                // Case 2 stacks seven mod effects, each with duration 30 and amplifier 0.
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionBeat, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionAncientSpell, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionParalysis, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionLavaDead, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionConfusion, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionResistance, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionBadSword, 30, 0));
                break;
            case 3:
                // The bolt is placed at the player's own position and added to the world as a
                // weather effect.
                EntityLightningBolt lightningBolt = new EntityLightningBolt(worldIn, playerX, playerY, playerZ);
                worldIn.func_72942_c(lightningBolt);
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionThunder, 30, 0));
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionHuangQuan, 30, 0));
                break;
            case 4:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionInvincible, 15, 0));
                break;
            case 5:
                // Adds 200 sticky warp, keyed by the player's display name.
                Thaumcraft.proxy.playerKnowledge.addWarpSticky(player.getDisplayName(),200);
                break;
            case 6:
                // Gives 1 to 8 of the dungeon food item with a damage value of 0 to 4, then syncs
                // the inventory container to the client.
                player.field_71071_by.func_70441_a(new ItemStack(InstanceDungeonCore.ItemFoodHeroTest,(new Random().nextInt(8) + 1),(new Random().nextInt(5))));
                player.field_71069_bz.func_75142_b();
                break;
            case 7:
                MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionSnowball, 30, 0));
                break;
        }
    }
}
