/*
 * Holds the mod's item and block instances as static fields and registers them with Forge's
 * GameRegistry. The fields are built when the class first loads, and that also creates the six
 * tool materials. register() then runs the other registrars, followed by this class's items,
 * blocks, tools and tile entities in that order. Items and blocks are registered under their
 * unlocalized names, so those names act as their saved identities.
 */
package com.Syrevel.m3ecore.Util;

import appeng.api.AEApi;

import com.Syrevel.m3ecore.M3EConfig;
import com.Syrevel.m3ecore.block.BlockAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.BlockCompressedArcaneLamp;
import com.Syrevel.m3ecore.block.BlockInfusionPatternAssembly;
import com.Syrevel.m3ecore.block.M3EBlockFishPool;
import com.Syrevel.m3ecore.block.tileentity.M3ETileEntityFishPool;
import com.Syrevel.m3ecore.block.tileentity.TileCompressedArcaneLamp;
import com.Syrevel.m3ecore.block.tileentity.TileEntityAetherToDarkGenerator;
import com.Syrevel.m3ecore.block.tileentity.TileInfusionPatternAssembly;
import com.Syrevel.m3ecore.hander.BaublesRegisterHander;
import com.Syrevel.m3ecore.item.BaublesRefining.AwakeningStone;
import com.Syrevel.m3ecore.item.BaublesRefining.M3E_Awakening_Remake;
import com.Syrevel.m3ecore.item.ItemBase;
import com.Syrevel.m3ecore.item.ItemDimensionCompass;
import com.Syrevel.m3ecore.item.ItemFoodbase;
import com.Syrevel.m3ecore.item.ItemForgingStone.ItemForgingStone;
import com.Syrevel.m3ecore.item.ItemSeason.CatTeasingStick;
import com.Syrevel.m3ecore.item.ItemSeason.ItemPeacemakerCirclet;
import com.Syrevel.m3ecore.item.ItemSeason.ItemRewardBag;
import com.Syrevel.m3ecore.item.ItemSeason.ItemSacrificialDagger;
import com.Syrevel.m3ecore.item.ItemSeason.ItemTheLegacyoftheGods;
import com.Syrevel.m3ecore.item.ItemSeason.RewardBag;
import com.Syrevel.m3ecore.item.ItemSeason.SeasonRegister;
import com.Syrevel.m3ecore.item.Telum.ItemToolHammerM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolJavelinM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolMagicBookM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolShortcaneM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolSickleM3E;
import com.Syrevel.m3ecore.item.Telum.ItemToolWandMagicM3E;
import com.Syrevel.m3ecore.item.Telum.ItemWandAccessoriesM3E;
import com.Syrevel.m3ecore.item.fashion.ItemPlayerRelics;
import com.Syrevel.m3ecore.item.fashion.M3EItemTextColor;
import com.Syrevel.m3ecore.item.fashion.ae2.ItemInfinityCell;
import com.Syrevel.m3ecore.item.tc4.Book_Of_Omniscience;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import project.studio.manametalmod.utils.ToolCore;

public class RegisterItem {

    /**
     * Each stone gets two suppliers instead of values. The lambdas read the M3EConfig fields only
     * when invoked, so the stone sees whatever the config holds at that moment, including values
     * loaded after this class initialised.
     */
    public static final Item Awakening = new AwakeningStone("Awakening",
        ()-> M3EConfig.Awakening_DestroyChance,
        ()-> M3EConfig.M3E_Awakening_Suit_Weights
    );

    public static final Item Advanced_Awakening =new AwakeningStone("Advanced_Awakening",
        ()-> M3EConfig.Advanced_Awakening_DestroyChance,
        ()-> M3EConfig.M3E_Advanced_Awakening_Suit_Weights
    );

    public static final Item Ancient_Awakening = new AwakeningStone("Ancient_Awakening",
        ()-> M3EConfig.Ancient_Awakening_DestroyChance,
        ()-> M3EConfig.Ancient_Awakening_Suit_Weights
    );
    
    public static final Item Fate_Awakening =new AwakeningStone("Fate_Awakening",
        ()-> M3EConfig.Fate_Awakening_DestroyChance,
        ()-> M3EConfig.Fate_Awakening_Suit_Weights
    );
    
    public static final Item Blessed_Awakening =new AwakeningStone("Blessed_Awakening",
        ()-> M3EConfig.Blessed_Awakening_DestroyChance,
        ()-> M3EConfig.Blessed_Awakening_Suit_Weights
    );

    /**
     * Both forging stones share one class and differ only in the tier passed in.
     */
    public static final ItemForgingStone normal_forging_stone =
        new ItemForgingStone("normal_forging_stone", ItemForgingStone.ForgingTier.NORMAL);

    public static final ItemForgingStone advanced_forging_stone =
        new ItemForgingStone("advanced_forging_stone", ItemForgingStone.ForgingTier.ADVANCED);

    public static Item ItemPeacemakerCirclet = new ItemPeacemakerCirclet();
    public static Item ItemTheLegacyoftheGods = new ItemTheLegacyoftheGods("ItemTheLegacyoftheGods");
    public static Item Book_Of_Omniscience = new Book_Of_Omniscience("Book_Of_Omniscience");
    public static Item remakeawakening = new M3E_Awakening_Remake();
    public static Item ItemRewardBag = new ItemRewardBag();
    public static Item ItemSacrificialDagger = new ItemSacrificialDagger();
    public static Item ItemWandAccessoriesM3E = new ItemWandAccessoriesM3E();

    /**
     * Each tool creates its own material through ToolCore.addToolMaterial during static
     * initialisation, and all six use the same numbers with different names. The constructors take
     * their arguments in different orders (material first here and for the sickle, name first for
     * the wand, book, shortcane and hammer), and the hammer has no trailing 120, so check each
     * signature when editing.
     */
    public static Item ToolJavelinM3E =new ItemToolJavelinM3E(
        ToolCore.addToolMaterial("extremeSpeed", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))), "extremeSpeed", 480, 120);
    public static Item ItemToolSickleM3E = new ItemToolSickleM3E( 
        ToolCore.addToolMaterial("summoner", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))), 
        480F, "summoner", 120);
    public static Item ItemToolWandMagicM3E = new ItemToolWandMagicM3E("wizard", 480, 
        ToolCore.addToolMaterial("wizard", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))), 120);
    public static Item ItemToolMagicBookM3E = new ItemToolMagicBookM3E("priest", 480F, 
        ToolCore.addToolMaterial("priest", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))), 120);
    public static Item ItemToolShortcaneM3E = new ItemToolShortcaneM3E("BeastTrainer",  480, 
        ToolCore.addToolMaterial("BeastTrainer", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))), 120);
    public static Item ItemToolHammerM3E = new ItemToolHammerM3E("knight", 480.0d, 
        ToolCore.addToolMaterial("knight", 50, 1250, 50, 1800, 30, new ItemStack((Blocks.field_150483_bI))));

    
    public static Block M3EBlockFishPool = new M3EBlockFishPool();

    public static Item M3EItemTextColor = new M3EItemTextColor();
    public static Block BlockCompressedArcaneLamp = new BlockCompressedArcaneLamp("CompressedArcaneLamp");
    
    public static Block BlockInfusionPatternAssembly = new BlockInfusionPatternAssembly();
    public static Block BlockAetherToDarkGenerator = new BlockAetherToDarkGenerator();

    /**
     * Runs the AE2 API call and the bauble, relic, base, food, reward-bag and season registrars
     * before this class's own items, blocks, tools and tile entities.
     */
    public static void register(){

        //AE2交互初始化
        AEApi.instance().registries(); //初始化API

        // 饰品注册
        BaublesRegisterHander.register();
        
        // 注册所有自定义饰品
        ItemPlayerRelics.register();

        //extremecraft女神武器
        ItemBase.register();
        //肉丝系列物品
        ItemFoodbase.register();
        //个人副本奖励背包
        RewardBag.register();
        //赛季组件注册
        SeasonRegister.register();

        // 注册所有物品
        registerItems();
       
        // 注册所有方块
        registerBlocks();
        
        // 注册所有工具
        registerTools();
        
        // 注册所有方块实体
        registerTileEntities();
       
    }
    
    // 注册所有物品
    public static void registerItems() {
        // 基础注册物品
        registerItem(Awakening);
        registerItem(Advanced_Awakening);
        registerItem(Ancient_Awakening);
        registerItem(Fate_Awakening);
        registerItem(Blessed_Awakening);
        
        // 其他物品
        registerItem(remakeawakening);
        registerItem(ItemWandAccessoriesM3E);
        registerItem(Book_Of_Omniscience);
        registerItem(ItemTheLegacyoftheGods);
        registerItem(ItemSacrificialDagger);
        // ItemInfinityCell is only touched inside this check, so its class is initialised and its
        // item registered only when the ae2fc mod is present; otherwise the item never exists.
        if (Loader.isModLoaded("ae2fc")) {
            registerItem(ItemInfinityCell.infinityCell);
        }
        registerItem(ItemRewardBag);
        registerItem(normal_forging_stone);
        registerItem(advanced_forging_stone);
        registerItem(M3EItemTextColor);
        // The dimension compass follows the same pattern and is registered only when the alfheim
        // mod is loaded.
        if (Loader.isModLoaded("alfheim")) {
           registerItem(ItemDimensionCompass.dimensionCompass);
        }
        //猫武器注册
        CatTeasingStick.register();
        
    }
    
    // 注册所有工具
    public static void registerTools() {
         // 标枪工具
        registerItem(ToolJavelinM3E);
        
        // 镰刀工具
        registerItem(ItemToolSickleM3E);
        
        // 魔法书工具
        registerItem(ItemToolMagicBookM3E);
        
        // 魔法杖工具
        registerItem(ItemToolWandMagicM3E);
        
        // 锤子工具
        registerItem(ItemToolHammerM3E);
        
        // 其他工具
        registerItem(ItemPeacemakerCirclet);
        // The shortcane, like the circlet above it, is registered with the tools. Moving a
        // registration between these methods only changes its position in the overall order.
        registerItem(ItemToolShortcaneM3E);
    }
    
    // 注册所有方块
    public static void registerBlocks() {
        // Blocks go through the two-argument GameRegistry.registerBlock, which also creates a
        // default ItemBlock for each.
        registerBlock(BlockCompressedArcaneLamp);
        registerBlock(M3EBlockFishPool);
        registerBlock(BlockInfusionPatternAssembly);
        registerBlock(BlockAetherToDarkGenerator);
    }
    
    // 注册所有方块实体
    private static void registerTileEntities() {
        // 鱼池方块实体
        registerTileEntity(M3ETileEntityFishPool.class, 
            "m3ecore:M3ETileEntityFishPool");
        
        // Tile-entity ids are written into saved chunks, so changing any of these strings stops
        // existing tiles from loading as this class. The ids don't share one format (the lamp's
        // has no "m3ecore:" prefix), so copy each one exactly.
        registerTileEntity(TileInfusionPatternAssembly.class, 
        "m3ecore:TileInfusionPatternAssembly");

        //压缩奥术灯
        registerTileEntity(TileCompressedArcaneLamp.class, 
        "m3ecore_tile_compressed_arcane_lamp");

        //暗源机
        registerTileEntity(TileEntityAetherToDarkGenerator.class,
        "m3ecore:TileEntityAetherToDarkGenerator");
    
    }
   
    private static void registerItem(Item item) {
        // The registry name is whatever the item reports as its unlocalized name. Changing that
        // name changes the item's saved identity, and stacks in existing worlds stop mapping to
        // it.
        GameRegistry.registerItem(item, item.func_77658_a());
    }
    
    private static void registerBlock(Block block) {
        // Blocks follow the same rule: the registry name comes from the block's unlocalized name.
        GameRegistry.registerBlock(block, block.func_149739_a());
    }
    
    private static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        GameRegistry.registerTileEntity(tileClass, id);
    }
}
