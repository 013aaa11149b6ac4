/*
 * Extends the fish pool tile entity. Side access is limited to two item types, feeding and cycles
 * follow a fixed schedule, and a power level of 0 to 15 is derived from fishfood. Each update
 * where field_72995_K is false increments time, calls addfishfood when time is a multiple of 100,
 * and picks a cycle rule by fishfood level. A cycle spends 3 fishfood, resets time, and runs the
 * inherited life_fish, addfishfood, can_fish and doFish. redstonePower caches the last level so
 * neighbours are notified only on change.
 */
package com.Syrevel.m3ecore.block.tileentity;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import project.studio.manametalmod.produce.fishing.FishingCore;
import project.studio.manametalmod.produce.fishing.TileEntityFishPool;

public class M3ETileEntityFishPool extends TileEntityFishPool {
    
    private static final Item FISH_LIFE = FishingCore.fish_M3_Life;
    private static final Item FISH_EGG = FishingCore.fish_egg;
    
    private static final int TOTAL_SLOTS = 32;
    
    private static final int MAX_REDSTONE_POWER = 15;
    private static final int MAX_FISHFOOD = 1000;
    
    private static final int FISHFOOD_OPTIMAL_MIN = 300;
    private static final int FISHFOOD_OPTIMAL_MAX = 700; 
    private static final int FISHFOOD_MINIMAL = 100;
    private static final int OPTIMAL_CYCLE_TIME = 1;
    private static final int DEFAULT_CYCLE_TIME = 400;
	
	// 每5秒添加鱼食
    private static final int FOOD_CHECK_INTERVAL = 100;
    
    private int redstonePower = 0;

    /**
     * Exposes slots 0 to 31, whatever side is asked.
     */
    public int[] func_94128_d(int side) {
        int[] slots = new int[TOTAL_SLOTS];
        for(int i = 0; i < TOTAL_SLOTS; i++) {
            slots[i] = i;
        }
        return slots;
    }

    /**
     * Insertion and extraction both accept only FISH_LIFE and FISH_EGG, for any slot and side.
     */
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return isValidFishItem(stack.func_77973_b());
    }

    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return isValidFishItem(stack.func_77973_b());
    }
    
    private boolean isValidFishItem(Item item) {
        return item == FISH_LIFE || item == FISH_EGG;
    }

    @Override
    public void func_145845_h() {
        // Nothing advances where field_72995_K is true (the client).
        if (field_145850_b.field_72995_K) return;
        
        time++;
        
        // Each cycle resets time, so this counts from the last cycle; with fishfood 500 the cycle
        // fires at time 52, so time never reaches 100 and only the cycle's own addfishfood call
        // adds food.
        if(time % FOOD_CHECK_INTERVAL == 0) {
            addfishfood();
        }
        
        // Both bounds are exclusive: 301 to 699 use the food-scaled cycle, 101 to 300 and 700
        // upward use the 400-tick cycle, and 100 or less never cycles.
        if(fishfood > FISHFOOD_OPTIMAL_MIN && fishfood < FISHFOOD_OPTIMAL_MAX) {
            handleOptimalFishfood();
        } else if(fishfood > FISHFOOD_MINIMAL) {
            handleMinimalFishfood();
        }
        
        updateRedstoneOutput();
    }
    
    private void handleOptimalFishfood() {
        // Grows with food: at 500 fishfood it is 1 + 50 = 51, so the cycle runs when time reaches
        // 52.
        int cycleTime = OPTIMAL_CYCLE_TIME + fishfood / 10;
        if(time > cycleTime) {
            executeFishingCycle();
        }
    }
    
    private void handleMinimalFishfood() {
        if(time > DEFAULT_CYCLE_TIME) {
            executeFishingCycle();
        }
    }
    
    private void executeFishingCycle() {
        fishfood -= 3;
        time = 0;
        life_fish();
        addfishfood();
        if(can_fish()) {
            doFish();
        }
    }
    
    private void updateRedstoneOutput() {
        int newPower = calculateRedstonePower();
        // Notifying only on change avoids a block and neighbour update every tick.
        if (newPower != redstonePower) {
            redstonePower = newPower;
            notifyBlockUpdate();
        }
    }
    
    private int calculateRedstonePower() {
        // Integer division maps 0 to 1000 onto 0 to 15: 500 gives 7500 / 1000 = 7, and anything
        // above 1000 is held at 15.
        return Math.min(MAX_REDSTONE_POWER, fishfood * MAX_REDSTONE_POWER / MAX_FISHFOOD);
    }
    
    private void notifyBlockUpdate() {
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        field_145850_b.func_147459_d(field_145851_c, field_145848_d, field_145849_e, func_145838_q());
    }

    @Override
    public int func_145832_p() {
        // Computed fresh from fishfood instead of returning the cached redstonePower.
        return calculateRedstonePower();
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Uses the same key as the write below.
        redstonePower = tag.func_74762_e("RedstonePower");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("RedstonePower", redstonePower);
    }
}
