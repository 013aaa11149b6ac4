/*
 * Lets a player who wears a specific core use an archeology pickaxe on an archeology block, and
 * rolls loot from it. validateInteraction checks the block, the held tool and the core. The other
 * static helpers read the tile, damage the held tool, break the block and roll loot, drawing all
 * randomness from TrivialThoughts.ran. Loot comes from ManaMetalAPI's common list or from the
 * tile's dungeon-type table, and spawns server side as item entities.
 */
package com.Syrevel.m3ecore.Util;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.gtnewhorizon.gtnhlib.blockpos.BlockPos;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.ManaMetalAPI;
import project.studio.manametalmod.archeology.BlockArcheology;
import project.studio.manametalmod.archeology.IArcheologyTool;
import project.studio.manametalmod.archeology.IArcheologyType;
import project.studio.manametalmod.archeology.TileEntityArcheology;
import project.studio.manametalmod.core.Icommodity;
import project.studio.manametalmod.core.ManaItemType;

import snowdragon.trivialthoughts.TrivialThoughts;
import snowdragon.trivialthoughts.item.ItemLoader;

public class TrTCore {

    // 修炼核心相关常量
    public static final int BASE_REWARD_ATTEMPTS = 15;    // 基础奖励生成次数
    /**
     * Chances are out of 100. An advanced tile passes each of the 15 attempts 80% of the time,
     * about 12 rolls on average; a plain tile passes 50% through nextBoolean, about 7.5.
     */
    public static final int ADVANCED_REWARD_CHANCE = 80;  // 高级考古学家奖励概率 (80%)
    /**
     * Each roll uses the common list 16% of the time and the dungeon-type table the other 84%.
     */
    public static final int COMMON_REWARD_CHANCE = 16;    // 普通奖励概率 (16%)
    public static final int MAX_ATTEMPTS = 10;            // 最大尝试次数

    // 核心识别与交互验证系统
    public static int getCore(EntityPlayer player) {
        // Slot 36 of the MMM player item array is read as the core slot.
        ItemStack coreStack = MMM.getEntityNBT(player).item.items[36];
        if (coreStack != null 
            && coreStack.func_77973_b() instanceof M3EBaublesBasic 
            && ((M3EBaublesBasic) coreStack.func_77973_b()).getType(coreStack) == ManaItemType.Core) {
            
            // Returns the stack's "TrTCore" integer. A tag that lacks that key yields 0, while a
            // non-core item or a stack with no tag yields -1.
            return coreStack.func_77978_p() != null
                ? coreStack.func_77978_p().func_74762_e("TrTCore")
                : -1;
        }
        
        return -1;
    }
    
    /**
     * The checks stop at the first failure, in this order: block type, then a held pickaxe-type
     * archeology tool, then the core value.
     */
    public static boolean validateInteraction(World world, BlockPos pos, EntityPlayer player) {
        // 验证目标是考古方块
        Block targetBlock = world.func_147439_a(pos.x, pos.y, pos.z); 
        if (!(targetBlock instanceof BlockArcheology)) {
            return false;
        }
        
        // 验证玩家持有考古镐
        ItemStack heldItem = player.func_70694_bm();
        if (heldItem == null || !(heldItem.func_77973_b() instanceof IArcheologyTool)) {
            return false;
        }
        
        IArcheologyTool tool = (IArcheologyTool) heldItem.func_77973_b();
        if (tool.getType(heldItem) != IArcheologyType.pickaxe) {
            return false;
        }
        
        // 验证核心类型
        return getCore(player) == 4; // 必须装备TrTCore
    }

    // 安全获取考古方块状态
    public static TileEntityArcheology safelyGetTileEntity(World world, BlockPos pos) {
        TileEntity tileEntity = world.func_147438_o(pos.x, pos.y, pos.z);
        // Returns null when the tile is absent or of another type, so callers must check the
        // result before reading it.
        return tileEntity instanceof TileEntityArcheology 
            ? (TileEntityArcheology) tileEntity
            : null;
    }
    
    // 考古镐状态管理
    public static void handleToolDamage(EntityPlayer player) {
        // Expects the held stack to be an archeology tool, as validateInteraction ensures.
        ItemStack tool = player.func_70694_bm();
        IArcheologyTool archeologyTool = (IArcheologyTool) tool.func_77973_b();
        
        if (archeologyTool != null) {
            // Damage is applied first. Once it exceeds maxToolUse, the stack is reported to the
            // player as broken and then removed from the hand.
            archeologyTool.damageToolItem(tool);
            // 工具损坏时处理
            if (archeologyTool.getToolDamage(tool) > archeologyTool.maxToolUse(tool)) {
                player.func_70669_a(tool);
                MMM.destroyCurrentEquippedItem(player);
            }
        }
    }
    
    public static void processBlockDestruction(World world, BlockPos pos) {
        // Breaks the block only on the server; on the client this call does nothing.
        if (!world.field_72995_K) {
            MMM.breakBlock(world, pos.x, pos.y, pos.z, false);
        }
    }

    // 核心战利品生成系统
    public static void generateRewards(World world, BlockPos pos, TileEntityArcheology tile) {
        if (world.field_72995_K) return;
        
        for (int i = 0; i < BASE_REWARD_ATTEMPTS; i++) {
            if (shouldGenerateReward(tile.advanced)) {
                generateSingleReward(world, pos, tile);
            }
        }
    }
    
    // 奖励触发概率控制
    public static boolean shouldGenerateReward(boolean isAdvanced) {
        Random rand = TrivialThoughts.ran;
        return isAdvanced 
            ? rand.nextInt(100) < ADVANCED_REWARD_CHANCE 
            : rand.nextBoolean();
    }

    // 单次奖励生成流程
    public static void generateSingleReward(World world, BlockPos pos, TileEntityArcheology tile) {
        Random rand = TrivialThoughts.ran;
        
        // Values 0 to 15 of nextInt(100) pick the common list.
        if (rand.nextInt(100) < COMMON_REWARD_CHANCE) {
            generateCommonReward(world, pos);
        } else {
            generateDungeonSpecificReward(world, pos, tile);
        }
    }
    
    // 通用奖励系统
    public static void generateCommonReward(World world, BlockPos pos) {
        ItemStack reward = (ItemStack) MMM.getRandomItemFromList(ManaMetalAPI.ArcheologyAwardsCommon);
        spawnRewardEntity(world, pos, reward.func_77946_l());   // 确保返回新实例
    }
    
    // 基于城的奖励系统
    public static void generateDungeonSpecificReward(World world, BlockPos pos, TileEntityArcheology tile) {
        // 检查当前城类型是否有奖励表
        if (!ManaMetalAPI.ArcheologyAwards.containsKey(tile.DungeonType)) {
            return;
        }
        
        // 获取当前城的奖励池
        List<Icommodity> rewards = (List<Icommodity>) ManaMetalAPI.ArcheologyAwards.get(tile.DungeonType);
        if (rewards == null) return;
        
        // 尝试顺序奖励流程
        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // 随机选择候选物品
            Icommodity candidate = (Icommodity) MMM.getRandomItemFromList(rewards);
            
            // 验证奖励的有效性
            if (isValidReward(candidate)) {
                // Copies the stack so that the dropped entity owns it and the table's template
                // stays untouched.
                spawnRewardEntity(world, pos, candidate.getItem().func_77946_l());
                return; // 成功生成，退出流程
            }
        }
    }
    
    // 奖励候选验证逻辑
    public static boolean isValidReward(Icommodity reward) {
        Random rand = TrivialThoughts.ran;
        // getPrice acts as a percent acceptance chance. For example, price 30 passes 30% of rolls,
        // so all 10 attempts fail about 0.7^10 ≈ 2.8% of the time and nothing drops. A price of 0
        // or less never passes, 100 or more always passes, and the core item itself is always
        // refused.
        return rand.nextInt(100) < reward.getPrice() && reward.getItem().func_77973_b()!= ItemLoader.trtItemCore;
    }

    // 奖励实体生成
    public static void spawnRewardEntity(World world, BlockPos pos, ItemStack reward) {
        if (!world.field_72995_K) {
            // Spawns the item at the block's centre, +0.5 on each axis.
            EntityItem rewardEntity = new EntityItem(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, reward);
            world.func_72838_d(rewardEntity);
        }
    }

}
