/*
 * Keeps a point count in the stack's NBT and regenerates it while the item sits in a player's
 * inventory on the server. The first update tick gives the stack 20 points and an enchantment.
 * After that, whenever points are below 20, the cooldown from ICooldownItem is counted down. Each
 * time it completes, the cooldown restarts at 18000 and one point is added with a chat notice. The
 * tooltip reads the same key through getCurrentPoints.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemTreasureBowl extends ItemBase implements ICooldownItem {

    public ItemTreasureBowl() {
        super("treasure_bowl");
        this.func_77625_d(1);
        this.func_77656_e(48000);
    }

    // 获取当前剩余使用次数
    public static int getCurrentPoints(ItemStack stack) {
        // A stack with no tag compound reports 0, so the tooltip shows 0 until the first update
        // tick initialises it.
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("M3E.treasure_bowl_points") : 0;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;

            // 初始化物品NBT
            initItemNBT(stack);

            // 冷却重置检查（积分未满时）
            if (isCooldownComplete(stack) && getCurrentPoints(stack) < 20) {
                // The cooldown restarts before the point is added. At 19 points the bowl reaches
                // 20, and from then on neither branch runs, so regeneration pauses.
                setCooldown(stack, 18000);
                player.func_145747_a(
                        new ChatComponentTranslation
                                ("M3E.treasure_bowl.resetting"));
                // 每次重置增加一点积分
                stack.func_77978_p().func_74768_a("M3E.treasure_bowl_points", getCurrentPoints(stack) + 1);
            } else if (getCurrentPoints(stack) < 20) {
                reduceCooldown(stack);
            }
        }
    }

    // 物品初始化（设置初始次数）
    private void initItemNBT(ItemStack stack) {
        // Only a stack with no tag compound is initialised. The new compound holds just the points
        // key, and the enchantment is added after it is attached.
        if (!stack.func_77942_o()) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74768_a("M3E.treasure_bowl_points", 20); // 初始20次使用次数
            stack.func_77982_d(nbt);
            stack.func_77966_a(Enchantment.field_77345_t, 1);
        }
    }

    // 最大冷却时间
    @Override
    public int getMaxCooldown() {
        // The regeneration cycle above sets 18000 directly rather than this value.
        return 48000;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        int points = getCurrentPoints(stack);
        list.add(StatCollector.func_74837_a("tooltip.m3ecore.treasure_bowl.uses", points));
    }
}
