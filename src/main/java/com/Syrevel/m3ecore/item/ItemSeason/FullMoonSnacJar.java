/*
 * Reusable jar with a 6000-tick cooldown. When it is ready, right-clicking gives four each of two
 * festival food items that share one random metadata value. onUpdate counts the cooldown down on
 * the server and adds an enchantment as the ready marker once the cooldown completes; using the
 * jar clears enchantments again.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

public class FullMoonSnacJar extends ItemBase implements ICooldownItem{

    public FullMoonSnacJar(){
        super("FullMoonSnacJar");
        func_77625_d(1);
        func_77656_e(6000);
    }
    
    @Override
    public int getMaxCooldown() {
        return 6000;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) {return;}
        EntityPlayer player = (EntityPlayer) entityIn;
        reduceCooldown(stack);
        // The enchantment check keeps the message to once per completed cooldown.
        if (isCooldownComplete(stack) && !stack.func_77948_v()) {
            player.func_145747_a(new ChatComponentTranslation("M3E.FullMoonSnacJar.resetting"));
            stack.func_77966_a(Enchantment.field_77345_t, 1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K || !(player instanceof EntityPlayer)) {return stack;}
        
        if (!isCooldownComplete(stack)) {
            player.func_145747_a(new ChatComponentTranslation("M3E.FullMoonSnacJar.CoolDownTime"));
            return stack;
        }

        // The cooldown is set before any items are handed out.
        this.setCooldown(stack, 6000);
        player.func_71038_i();

        // A uniform value from 0 to 4; both stacks get the same one.
        int foodMeta = (int) Math.floor((Math.random()*5));
        player.field_71071_by.func_70441_a(new ItemStack(GameRegistry.findItem("manametalmod", "item_Festival_foods2"), 4, foodMeta));
        player.field_71071_by.func_70441_a(new ItemStack(GameRegistry.findItem("manametalmod", "ItemFoodMoon"), 4, foodMeta));

        player.func_145747_a(new ChatComponentTranslation("M3E.FullMoonSnacJar.success"));
        // Pushes the inventory changes to the client right away.
        player.field_71069_bz.func_75142_b();

        // 清除附魔光效，表示进入冷却
        EnchantmentHelper.func_82782_a(new HashMap<>(), stack);
        return stack;
    }
}
