/*
 * Inventory item with a 7777-tick cooldown, where an enchantment marks the stack as ready. On each
 * server tick in a player's inventory, onUpdate first ejects this stack if another stack of the
 * same item is found (checked every 20 ticks). It then either marks the stack as ready once the
 * cooldown is complete or counts the cooldown down. Max damage is set equal to getMaxCooldown.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ColorfulEasternStarGourd extends ItemBase implements ICooldownItem {
    private static final int MAX_COOLDOWN = 7777;
    private static final int CHECK_INTERVAL = 20;

    public ColorfulEasternStarGourd(String name){
        super(name);
        func_77664_n();
        func_77625_d(1);
        func_77656_e(MAX_COOLDOWN);
    }

    @Override
    public int getMaxCooldown() {
        return MAX_COOLDOWN;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            // The duplicate scan runs once every 20 ticks of the player's age, to limit full
            // passes over the inventory.
            if (player.field_70173_aa % CHECK_INTERVAL == 0) {
                if (foundDuplicate(player, itemSlot)) {
                    // Empties the slot before spawning a copy, so the dropped entity is the only
                    // remaining instance; the return skips cooldown handling for this tick.
                    player.field_71071_by.func_70299_a(itemSlot, null);
                    dropItemInWorld(stack.func_77946_l(), worldIn, player.field_70165_t, player.field_70163_u, player.field_70161_v);

                    return;
                }
            }

            if (isCooldownComplete(stack)) {
                // The enchantment check stops the message and reset from repeating every tick once
                // the stack is ready.
                if (!stack.func_77948_v()) {
                    player.func_145747_a(
                        new net.minecraft.util.ChatComponentTranslation("M3E.ColorfulEasternStarGourd.resetting")
                    );
                    // Wipes existing enchantments with an empty map, then adds a single level-1
                    // enchantment as the ready marker.
                    net.minecraft.enchantment.EnchantmentHelper.func_82782_a(
                        new it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap(), 
                        stack
                    );
                    stack.func_77966_a(
                        net.minecraft.enchantment.Enchantment.field_77345_t, 
                        1
                    );
                }
            } else if (getCooldown(stack) > 0) {
                reduceCooldown(stack);
            }
        }
    }

    /**
     * Example: gourds in slots 3 and 7. Checking slot 3, the second hit is at slot 7, which is not
     * 3, so this returns true and slot 3 is ejected. Checking slot 7, the second hit is at slot 7
     * itself, so this returns false.
     */
    private boolean foundDuplicate(EntityPlayer player, int itemSlot) {
        int count = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack invStack = player.field_71071_by.func_70301_a(i);
            if (invStack != null && invStack.func_77973_b() == this) {
                count++;
                if (count > 1 && i != itemSlot) {
                    return true;
                }
            }
        }
        return false;
    }

    private void dropItemInWorld(ItemStack stack, World world, double x, double y, double z) {
        if (!world.field_72995_K) {
            EntityItem entityItem = new EntityItem(world, x, y, z, stack);
            // A 20-tick pickup delay, so the player does not collect the dropped stack again at
            // once.
            entityItem.field_145804_b = 20;
            world.func_72838_d(entityItem);
        }
    }
    
    
}
