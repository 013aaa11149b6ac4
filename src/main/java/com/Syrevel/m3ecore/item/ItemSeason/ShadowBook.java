/*
 * A single-stack item with a 36000 cooldown that grants one of the five potionElves effects at
 * random. On each func_77663_a call it counts the cooldown down, and once the cooldown is complete
 * it sends a resetting message and adds an enchantment. When the cooldown is complete,
 * func_77659_a restarts it, applies the effect through the player's mod entity data and passes an
 * empty enchantment map for the stack.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.Util.Function;
import com.Syrevel.m3ecore.item.ItemBase;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class ShadowBook extends ItemBase implements ICooldownItem {
    private static final List<PotionM3> buff = Function.asList(PotionM3.potionElves0, PotionM3.potionElves1,
            PotionM3.potionElves2, PotionM3.potionElves3, PotionM3.potionElves4);
    public ShadowBook() {
        super("ShadowBook");
        func_77625_d(1);
        // 36000 also appears in setCooldown and getMaxCooldown.
        func_77656_e(36000);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K||!(entityIn instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // The func_77948_v test pairs with the enchantment added below and the empty map passed in
        // func_77659_a. Together they make the resetting message go out once per completed
        // cooldown rather than on every call.
        if(!stack.func_77948_v()&&isCooldownComplete(stack)){
            player.func_145747_a(new ChatComponentTranslation( "M3E.ShadowBook.resetting"));
            stack.func_77966_a(Enchantment.field_77345_t,1);
        }
        else reduceCooldown(stack);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer player) {
        if (worldIn.field_72995_K) {
            return stack;
        } else if(isCooldownComplete(stack)){
            setCooldown(stack, 36000);
            Random random = new Random();
            // nextInt(5) gives each of the five effects an equal chance; the effect is built with
            // 1800 and 0.
            PotionM3 selectedBuff = buff.get(random.nextInt(buff.size()));
            player.func_145747_a(new ChatComponentTranslation( "M3E.ShadowBook.success"));
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(selectedBuff, 1800,0));
            EnchantmentHelper.func_82782_a(new HashMap<>(),stack);
        } else {
            player.func_145747_a(new ChatComponentTranslation( "M3E.ShadowBook.CoolDownTime"));
        }
        return stack;
    }

    @Override
    public int getMaxCooldown() {
        return 36000;
    }
}
