/*
 * A sword whose effects reach every player within 8 blocks of its user. A server-side hit by a
 * player has a 2-in-10 chance to curse those players and message each of them. Releasing the item
 * gives them a brief invincibility effect at most once per 400 world ticks, timed by a
 * LastUsedTime long in the stack's tag. The inventory update sends one readiness message once that
 * window has passed, using a Notified flag that each release clears.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.item.ItemSwordBase;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class HolySword extends ItemSwordBase {
    public HolySword(Item.ToolMaterial toolMaterial, String name, int attack) {
        super(name, toolMaterial, attack);
        // Durability is fixed at 400 whatever tool material is passed in, because this runs after
        // the parent constructor.
        this.func_77656_e(400);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if(attacker instanceof EntityPlayer && !attacker.field_70170_p.field_72995_K){
            // nextInt(10) gives 0 to 9, so only 0 and 1 pass: a 20% chance per hit.
            if (new Random().nextInt(10)<2){
                // The 16-block box is centred on the attacker, so the attacker is cursed too.
                List<EntityPlayer> players=attacker.field_70170_p.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(
                        attacker.field_70165_t-8, attacker.field_70163_u-8, attacker.field_70161_v-8,
                        attacker.field_70165_t+8, attacker.field_70163_u+8, attacker.field_70161_v+8));
                // One roll picks message suffix 0 to 6, and every player hit in this proc gets the
                // same message.
                int rand = new Random().nextInt(7);
                for (EntityPlayer player : players) {
                    MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionCruseman2, 60*1 + 30, 0));
                    player.func_145747_a(new ChatComponentTranslation("M3E.HolySword.hitEntity." + rand));
                }
            }
            // True is returned for any server-side player hit, whether or not the roll succeeded;
            // other attackers and client calls return false.
            return true;
        }
        return false;
    }
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityPlayer entityPlayer, int time) {
        if (world.field_72995_K || !(entityPlayer instanceof EntityPlayer)) return;
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        long currentTime = world.func_82737_E();
        NBTTagCompound itemNBT = stack.func_77978_p();
        // A missing key reads as 0, so a new sword can be used once total world time reaches 400.
        long lastUsedTime = itemNBT.func_74763_f("LastUsedTime");
        // 20 * 20 = 400 ticks; e.g. a release at tick 1000 means the next release works from tick
        // 1400.
        if (currentTime - lastUsedTime < 20 * 20) return;
        itemNBT.func_74772_a("LastUsedTime", currentTime);
        itemNBT.func_74757_a("Notified", false);
        List<EntityPlayer> players=entityPlayer.field_70170_p.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(
                entityPlayer.field_70165_t-8, entityPlayer.field_70163_u-8, entityPlayer.field_70161_v-8,
                entityPlayer.field_70165_t+8, entityPlayer.field_70163_u+8, entityPlayer.field_70161_v+8));
        for (EntityPlayer player : players) {
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(PotionM3.potionInvincible, 1, 0));
            player.func_145747_a(new ChatComponentTranslation("M3E.HolySword.onPlayerStoppedUsing"));
        }
    }
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K || !(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;
        long currentTime = worldIn.func_82737_E();
        NBTTagCompound itemNBT = stack.func_77978_p();
        // A stack with no tag gets an empty one, in which LastUsedTime reads 0 and Notified reads
        // false, so a fresh sword sends the readiness message on its first server update.
        if (itemNBT == null) {
            itemNBT = new NBTTagCompound();
            stack.func_77982_d(itemNBT);
        }
        long lastUsedTime = itemNBT.func_74763_f("LastUsedTime");
        boolean notified = itemNBT.func_74767_n("Notified");
        if (currentTime - lastUsedTime >= 20 * 20 && !notified) {
            player.func_145747_a(new ChatComponentTranslation("M3E.HolySword.resetting"));
            itemNBT.func_74757_a("Notified", true);
        }
    }
}
