/*
 * Gives a player who hits an entity while holding a Thaumcraft casting wand a 70% chance to stack
 * the potionIncrease effect, capped by the potency upgrade level of the wand's focus.
 * onPlayerAttack only filters on the held item, and applyStrengthEffectFromWand does the world and
 * focus checks and the effect update. The single INSTANCE registers itself on the Forge event bus
 * when created.
 */
package com.Syrevel.m3ecore.hander;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.NbtEntityData;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

import thaumcraft.api.wands.FocusUpgradeType;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.common.items.wands.ItemWandCasting;

public class WandAttackEventHandler {

    public static WandAttackEventHandler INSTANCE = new WandAttackEventHandler();

    private WandAttackEventHandler() {
       MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        EntityPlayer player = event.entityPlayer;
        ItemStack heldItem = player.func_70694_bm();

        if (heldItem != null && heldItem.func_77973_b() instanceof ItemWandCasting) {
            applyStrengthEffectFromWand(heldItem, player);
        }
    }

    private void applyStrengthEffectFromWand(ItemStack wandStack, EntityPlayer player) {
        // Returns when the world's field_72995_K flag is set, so the effect changes only where it
        // is false.
        if (wandStack == null || player.field_70170_p.field_72995_K) {
            return;
        }

        ItemWandCasting wand = (ItemWandCasting) wandStack.func_77973_b();
        ItemStack focusStack = wand != null ? wand.getFocusItem(wandStack) : null;

        if (focusStack == null || !(focusStack.func_77973_b() instanceof ItemFocusBasic)) {
            return;
        }

        ItemFocusBasic focus = (ItemFocusBasic) focusStack.func_77973_b();
        int upgradeLevel = focus.getUpgradeLevel(focusStack, FocusUpgradeType.potency);

        // Cap example: potency level 2 gives maxStacks 5, so the amplifier can reach 4; level 0
        // keeps it at 0.
        int maxStacks = upgradeLevel * 2 + 1;

        if (player.field_70170_p.field_73012_v.nextFloat() < 0.7f) {
            NbtEntityData entityData = MMM.getEntityNBT(player).ManaEntityData;
            // -1 stands for no current effect, so the first proc gives amplifier 0.
            int currentLevel = -1;
            int currentDuration = 0;

            // 查找当前 potionIncrease 的等级和持续时间
            for (PotionEffectM3 effect : entityData.potions) {
                // Only the first matching effect in the list is read.
                if (effect.ID == PotionM3.potionIncrease) {
                    currentLevel = effect.LV;
                    currentDuration = effect.TIME;
                    break;
                }
            }

            // 计算新等级（限制在 maxStacks-1 之内）
            int newAmplifier = Math.min(currentLevel + 1, maxStacks - 1);
            // 持续时间至少为 120
            int newDuration = Math.max(currentDuration, 120);

            // 添加效果
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionIncrease, newDuration, newAmplifier));
        }
    }
}
