package com.Syrevel.m3ecore.hander.crt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * CraftTweaker interface for managing the accumulation reward list
 */
@ZenClass("mods.m3ecore.AccumulationRewards")
public class AccumulationRewardsCRT {
    
    /**
     * Shared by every script. Entries keep insertion order, duplicates are kept and each adds its
     * own weight to the draw.
     */
    private static final List<RewardEntry> REWARD_LIST = new ObjectArrayList<>();
    
    /**
     * Add reward item to the accumulation reward list
     * @param item The item stack to reward
     * @param weight The probability weight for this reward
     */
    @ZenMethod
    public static void addReward(IItemStack item, int weight) {
        ItemStack stack = MineTweakerMC.getItemStack(item);
        REWARD_LIST.add(new RewardEntry(stack, weight));
        MineTweakerAPI.logInfo("Added accumulation reward: " + stack.func_82833_r() + " with weight " + weight);
    }
    
    /**
     * Clear all rewards from the reward list
     */
    @ZenMethod
    public static void clearRewards() {
        REWARD_LIST.clear();
        MineTweakerAPI.logInfo("Cleared all accumulation rewards");
    }
    
    /**
     * Remove a specific reward from the list
     * @param item The item stack to remove
     */
    @ZenMethod
    public static void removeReward(IItemStack item) {
        ItemStack stack = MineTweakerMC.getItemStack(item);
        // Removes every matching entry, not just the first. The log line is written even when
        // nothing matched.
        REWARD_LIST.removeIf(reward -> ItemStack.func_77989_b(reward.stack, stack));
        MineTweakerAPI.logInfo("Removed accumulation reward: " + stack.func_82833_r());
    }
    
    /**
     * Get the number of rewards in the list
     * @return Number of rewards
     */
    @ZenMethod
    public static int getRewardCount() {
        return REWARD_LIST.size();
    }
    
    /**
     * Get a random reward based on weight distribution
     * @return RewardEntry or null if list is empty or the total weight is not positive
     */
    public static RewardEntry getRandomReward() {
        if (REWARD_LIST.isEmpty()) {
            return null;
        }
        
        // Zero and negative weights are summed as they are, so a negative weight lowers the
        // chances of every other entry.
        int totalWeight = 0;
        for (RewardEntry reward : REWARD_LIST) {
            totalWeight += reward.weight;
        }
        
        // Random.nextInt needs a positive bound and throws otherwise, so an all-zero or
        // net-negative list yields no reward.
        if (totalWeight <= 0) {
            return null;
        }
        
        // Each entry owns a slice of [0, totalWeight) in list order. For weights 3 and 1, the
        // total is 4: draws 0 to 2 pick the first entry and 3 picks the second.
        int randomValue = new Random().nextInt(totalWeight);
        int currentWeight = 0;
        
        for (RewardEntry reward : REWARD_LIST) {
            currentWeight += reward.weight;
            if (randomValue < currentWeight) {
                return reward;
            }
        }
        
        // Not reached while the list is unchanged between the two loops, because the final running
        // sum equals totalWeight, which is greater than randomValue.
        return null;
    }
    
    /**
     * Register the CraftTweaker class
     */
    public static void register() {
        MineTweakerAPI.registerClass(AccumulationRewardsCRT.class);
    }
    
    /**
     * Get a random reward ItemStack
     * @return ItemStack or null if no rewards
     */
    public static ItemStack getRandomRewardStack() {
        RewardEntry reward = getRandomReward();
        // Null whenever getRandomReward finds nothing to pick.
        return reward != null ? reward.createItemStack() : null;
    }
    
    /**
     * Internal class to store reward entries
     */
    public static class RewardEntry {
        private final ItemStack stack;
        /**
         * Not checked here; any int is accepted, including zero and negative values.
         */
        private final int weight;
        
        public RewardEntry(ItemStack stack, int weight) {
            this.stack = stack.func_77946_l(); // Copy the stack
            this.weight = weight;
        }
        
        public ItemStack createItemStack() {
            return stack.func_77946_l(); // Return a copy
        }
    }
}
