/*
 * Once per 60-second world-time boundary, for a player carrying the item, it draws mana through
 * Botania. In return it fills the player's ManaMetalMod water to maximum, feeds them, and resets
 * body temperature. usesMana tells Botania that this item consumes mana.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.entity.nbt.ManaMetalModRoot;

import vazkii.botania.api.mana.IManaUsingItem;
import vazkii.botania.api.mana.ManaItemHandler;

public class ItemTideCore extends ItemBase implements IManaUsingItem {

    public ItemTideCore() {
        super("tide_core");
        this.func_77625_d(1);
        this.func_77656_e(1000);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // 判断生效环境
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            // 周期触发判断
            if (worldIn.func_82737_E() % 1200 == 0) { // 60秒

                // 魔法消耗判定
                if (ManaItemHandler.requestManaExact(stack, (EntityPlayer) entityIn, 240, true)) {
                    // Fires when total world time is a multiple of 1200 (once per 60 s at 20 ticks
                    // per second). It is reached only after exactly 240 mana was taken; otherwise
                    // nothing is restored.
                    ManaMetalModRoot M3root = MMM.getEntityNBT(entityIn);
                    // 水分恢复
                    M3root.mana.setWater(M3root.mana.getWaterMax());

                    // 饥饿值恢复
                    FoodStats foodStats = ((EntityPlayer) entityIn).func_71024_bL();
                    // Food is only added below the cap of 20. The call adds 10 food points with a
                    // 1.0 saturation modifier, so a level of 15 ends at the capped 20.
                    if (foodStats.func_75116_a() < 20) {
                        foodStats.func_75122_a(10, 1.0F);
                    }
                    // Temperature is set to 37 whatever its current value.
                    M3root.mana.setTemperature(37f);
                }
            }
        }
    }

    @Override
    public boolean usesMana(ItemStack itemStack) {
        return true;
    }
}
