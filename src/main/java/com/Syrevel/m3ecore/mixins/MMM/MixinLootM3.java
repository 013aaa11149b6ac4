/*
 * Replaces the coin payout inside LootM3.addOtherRewards. When slot 15 of the player's
 * ManaMetalModRoot item inventory holds a matching item and the coin type is Boss, the amount is
 * added to a running total stored in that item's NBT instead of being paid as money. Each full 750
 * of the total becomes one reward bag, and the leftover is written back to the item. Bags go into
 * the player's inventory or are dropped at the player. Any other payout reaches addMoneySpecial
 * unchanged.
 */
package com.Syrevel.m3ecore.mixins.MMM;

import com.Syrevel.m3ecore.Util.RegisterItem;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;
import project.studio.manametalmod.entity.nbt.NbtMoney;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.items.ItemCoinSpecial;
import project.studio.manametalmod.loot.LootBossItem;
import project.studio.manametalmod.loot.LootM3;

/**
 * Redirects the addMoneySpecial call in LootM3 so that Boss coins are accumulated on
 * item.Medal.2 instead of being added as coins. Every 750 accumulated gives one reward bag.
 */
@Mixin(LootM3.class)
public abstract class MixinLootM3 {

    // Redirect addMoneySpecial to accumulate value instead of adding coins
    @Redirect(
            method = "addOtherRewards",
            at = @At(value = "INVOKE",
                     target = "Lproject/studio/manametalmod/entity/nbt/NbtMoney;addMoneySpecial(ILproject/studio/manametalmod/items/ItemCoinSpecial$CoinTypes;)V"),
            remap = false
    )
    private static void redirectAddMoneySpecial(NbtMoney money, int amount,
                                                 ItemCoinSpecial.CoinTypes coinType,
                                                 EntityPlayer player, int coin,
                                                 EntityLivingBase boss,
                                                 ManaMetalModRoot rootTarget,
                                                 LootBossItem bossitem,
                                                 IDungeonDifficult difficult) {
        // Accumulation only applies when item.Medal.2 is in slot 15
        ItemStack accumulationItem = m3ECore$findAccumulationItem(player);
        // Both conditions must hold. With no matching slot-15 item, or a coin type other than
        // Boss, the payout goes through the normal path. Boss coins that are diverted here are
        // never also added as money.
        if (accumulationItem != null && coinType == ItemCoinSpecial.CoinTypes.Boss) {
            int accumulatedValue = m3ECore$accumulateValue(accumulationItem, amount);
            
            // Every 750 accumulated gives one reward bag
            final int threshold = 750;
            // Example: a stored 600 plus a payout of 400 gives 1000, so drawTimes is 1 and
            // remainder is 250. A total of 1600 gives 2 bags with 100 left over.
            int drawTimes = accumulatedValue / threshold;
            int remainder = accumulatedValue % threshold;
            
            // Below 750 nothing more is written, because accumulateValue has already saved the new
            // total on the item.
            if (drawTimes > 0) {
                m3ECore$giveRewardBags(player, drawTimes);
                m3ECore$setAccumulationValue(accumulationItem, remainder);
            }
        } else {
            // Otherwise add the coins normally
            money.addMoneySpecial(amount, coinType);
        }
    }

    /**
     * Returns the slot-15 stack when its name matches the medal key or the name is null, and null
     * otherwise. The redirect treats a null result as "pay coins normally".
     */
    @Unique
    private static ItemStack m3ECore$findAccumulationItem(EntityPlayer player) {
        // Checks slot 15 of the player's ManaMetalModRoot item inventory
        if (MMM.getEntityNBT(player).item.items[15] == null) {
            return null;
        }
        ItemStack bauble = MMM.getEntityNBT(player).item.items[15];
        String unlocalizedName = bauble.func_77977_a();
        if (unlocalizedName == null || unlocalizedName.equals("item.Medal.2")) {
            return bauble;
        }
        return null;
    }

    /**
     * Adds value to the int under m3e.accumulated_value, first attaching an empty tag if the stack
     * has none. A missing key reads as 0, so the first call simply stores value. Returns the new
     * total.
     */
    @Unique
    private static int m3ECore$accumulateValue(ItemStack itemStack, int value) {
        NBTTagCompound nbt = itemStack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            itemStack.func_77982_d(nbt);
        }
        
        int currentValue = nbt.func_74762_e("m3e.accumulated_value");
        currentValue += value;
        nbt.func_74768_a("m3e.accumulated_value", currentValue);
        
        return currentValue;
    }

    /**
     * Overwrites the stored total with the remainder left after bags are paid out, attaching a new
     * tag when the stack has none.
     */
    @Unique
    private static void m3ECore$setAccumulationValue(ItemStack itemStack, int value) {
        NBTTagCompound nbt = itemStack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            itemStack.func_77982_d(nbt);
        }
        nbt.func_74768_a("m3e.accumulated_value", value);
    }
    @Unique
    private static void m3ECore$giveRewardBags(EntityPlayer player, int count) {
        // All bags from one payout are built as a single stack of count items.
        ItemStack rewardBagStack = new ItemStack(RegisterItem.ItemRewardBag, count);
        
        // Try to add to inventory first
        if (!player.field_71071_by.func_70441_a(rewardBagStack)) {
            // If inventory is full, drop as item entity
            World world = player.field_70170_p;
            // Only what the inventory refused is spawned, at the player's current coordinates.
            EntityItem entityItem = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, rewardBagStack);
            entityItem.field_145804_b = 0; // Can be picked up immediately
            world.func_72838_d(entityItem);
        }
    }
}
