/*
 * Handles a player using a held item on an entity, skipping when field_72995_K is set or the hand
 * is empty. onEntityInteract passes the held stack to two handlers in turn. One spends mana and
 * starts a cooldown when a BeastTrainer uses the short cane on a summoned snow wolf. The other
 * applies a CatEffect buff and broadcasts a chat message when the cat teasing stick is used on
 * another living entity.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.Potion.CatEffect;
import com.Syrevel.m3ecore.item.ItemSeason.CatTeasingStick;
import com.Syrevel.m3ecore.item.Telum.ItemToolShortcaneM3E;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.core.CareerCore;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.mob.EntityWolfSnowSummon;

public class CatHandler {

    /**
     * Buff length in ticks and amplifier used by applyBuffToPlayer.
     */
    private static final int BUFF_DURATION = 12000;
    private static final int BUFF_AMPLIFIER = 1;

    private static final String MOB_MESSAGE0 = "msg.m3ecore.catHander.0";
    private static final String MOB_MESSAGE1 = "msg.m3ecore.catHander.1";

    public static CatHandler INSTANCE = new CatHandler();

    private CatHandler(){
        MinecraftForge.EVENT_BUS.register(this);
    }


    @SubscribeEvent
    public void onEntityInteract(EntityInteractEvent event) {

        if(event.entityPlayer.field_70170_p.field_72995_K)return;
        EntityPlayer player = event.entityPlayer;
        ItemStack heldItem = player.func_70694_bm();

        if(heldItem == null)return;

        // Both handlers always run, and each returns at once unless the held item is its own type.
        handleBeastTrainer(event, player, heldItem);

        handleCatTeasingStick(event, player, heldItem);
    }

    private void handleBeastTrainer(EntityInteractEvent event, EntityPlayer player, ItemStack heldItem) {
        if(heldItem.func_77973_b()instanceof ItemToolShortcaneM3E){

            Entity target = event.target;

            if(!(target instanceof EntityWolfSnowSummon))return;

            EntityWolfSnowSummon wolf = (EntityWolfSnowSummon) target;
            // Any BeastTrainer gets the interaction cancelled below, even when the mana or
            // cooldown check fails.
            if(CareerCore.getPlayerCarrer(player) == CareerCore.BeastTrainer){
                ManaMetalModRoot root = MMM.getEntityNBT(player);
                // Mana must exceed 20000, so exactly 20000 is not enough; on success 20000 is
                // taken, career_resource[1] is set to 1197 and the cane's cooldown is set to
                // 12000.
                if(root.mana.getMana()>20000&&((ItemToolShortcaneM3E) heldItem.func_77973_b()).isCooldownComplete(heldItem)) {
                    root.mana.addPower(-20000);
                    root.carrer.career_resource[1] = 1197;
                    ((ItemToolShortcaneM3E) heldItem.func_77973_b()).setCooldown(heldItem,12000);
                }
                event.setCanceled(true);
            }
        }
    }

    private void handleCatTeasingStick(EntityInteractEvent event, EntityPlayer player, ItemStack heldItem) {
        if(!(heldItem.func_77973_b()instanceof CatTeasingStick))return;

        Entity target = event.target;
        if (target instanceof EntityLivingBase) {
            EntityLivingBase livingTarget = (EntityLivingBase) target;
            // Using the stick on oneself does nothing and leaves the event uncancelled.
            if (event.target != player) {

                // For the BASIC stick only, the slot at field_70461_c in field_71071_by is
                // cleared, and then func_77972_a(1, player) is called on the held stack.
                if (heldItem.func_77973_b() == CatTeasingStick.BASIC) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                    heldItem.func_77972_a(1,player);
                }

                // A player target receives the buff; for any other living target the holder gets
                // it instead.
                if (livingTarget instanceof EntityPlayer) {
                    applyBuffToPlayer((EntityPlayer) livingTarget);
                } else {
                    applyBuffToPlayer(player);
                }

                showAnimalMessage(player, livingTarget);
                event.setCanceled(true);
            }
        }
    }

    private void applyBuffToPlayer(EntityPlayer target){
        target.func_70690_d(new PotionEffect(CatEffect.CAT_MASTER_ID, BUFF_DURATION, BUFF_AMPLIFIER));
    }

    private void showAnimalMessage(EntityPlayer player, Entity target){
        String entityName = target.func_70005_c_();
        // Key 1 is used when the target is a player and key 0 otherwise; both take the holder's
        // name and then the target's name as arguments.
        String messageKey = target instanceof EntityPlayer ? MOB_MESSAGE1 : MOB_MESSAGE0;

        ChatComponentTranslation message = new ChatComponentTranslation(
                messageKey,
                new Object[]{
                        player.func_70005_c_(),
                        entityName
                }
        );

        @SuppressWarnings("unchecked")
        List<EntityPlayerMP> players = MinecraftServer.func_71276_C()
                .func_71203_ab()
                .field_72404_b;

        // The same message object is sent to every player in field_72404_b of the server's
        // func_71203_ab result.
        for(EntityPlayerMP entityPlayerMP : players){
            entityPlayerMP.func_146105_b(message);
        }
    }

}
