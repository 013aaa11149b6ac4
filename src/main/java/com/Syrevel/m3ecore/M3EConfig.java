/*
 * Loads the mod's settings from five Forge config files in an m3ecore folder and publishes them as
 * static fields that other code reads. register must run first: it sets the folder and then calls
 * init, which runs the five loaders in a fixed order. Each loader opens its file, reads or creates
 * each entry, turns string lists into typed collections, and saves the file only when something
 * changed. If any loader throws, register resets a subset of the fields. Two helpers let callers
 * check whether a dimension is blacklisted or a dungeon difficulty is enabled.
 */
package com.Syrevel.m3ecore;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.File;
import java.util.TreeMap;

import net.minecraftforge.common.config.Configuration;

import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;

public class M3EConfig {

    /**
     * Category names group entries inside the files; the awakening names below also select the
     * default seed values in addDefaultSuitWeights.
     */
    private static final String CATEGORY_SOLO = "solo";
    private static final String CATEGORY_GENERAL = "general";
    private static final String CATEGORY_TREASURE_BOWL = "treasure_bowl";
    private static final String CATEGORY_THAUMCRAFT = "thaumcraft";
    private static final String CATEGORY_ATTACK_MAPPINGS = "attack_mappings";

    private static final String CATEGORY_AWAKENING = "awakening";
    private static final String CATEGORY_ADVANCED_AWAKENING = "advanced_awakening";
    private static final String CATEGORY_ANCIENT_AWAKENING = "ancient_awakening";
    private static final String CATEGORY_FATE_AWAKENING = "fate_awakening";
    private static final String CATEGORY_BLESSED_AWAKENING = "blessed_awakening";

    /**
     * Default shared by SuitMaxCount and RemakeSuitMaxCount, and by the fallback in register.
     */
    private static final int DEFAULT_MAX_COUNT = 5;

    private static final int MIN_MAX_COUNT = 1;
    private static final int MAX_MAX_COUNT = 100;

    /**
     * Both directories are null until register runs, so no loader may be called before it.
     */
    public static File configDir;
    public static File m3eCoreConfigDir;

    public static Configuration mainConfig;
    public static Configuration attackMappingsConfig;
    public static Configuration awakeningConfig;
    public static Configuration treasureBowlConfig;
    public static Configuration thaumcraftConfig;
    /**
     * Difficulty-to-money lookup built from treasureBowlMoneyMap; as a TreeMap it keeps keys in
     * ascending order.
     */
    public static TreeMap<Integer, Long> TREASURE_BOWL_MONEY_MAP = new TreeMap<>();

    /**
     * Raw lines read from the file, kept alongside the parsed map.
     */
    public static String[] treasureBowlMoneyMap;

    /**
     * Parsed form of thaumcraftDisabledDimensions, queried by isThaumcraftDimensionDisabled.
     */
    public static IntSet THAUMCRAFT_DISABLED_DIMENSIONS = new IntOpenHashSet();
    public static String[] thaumcraftDisabledDimensions;

    public static int SuitMaxCount;

    public static int RemakeSuitMaxCount;

    public static int Remake_destroyChance;

    /**
     * This one is not read from any file; register assigns it only on the failure path.
     */
    public static int Advanced_AwakeningmaxCount;

    public static boolean soloModeEnabled;

    public static int Advanced_Awakening_DestroyChance;

    public static int Awakening_DestroyChance;

    public static int Ancient_Awakening_DestroyChance;

    public static int Fate_Awakening_DestroyChance;

    public static int Blessed_Awakening_DestroyChance;

    /**
     * Each of these five maps goes from a property key to its weight for one awakening category.
     * initSuitWeights fills them without clearing them first.
     */
    public static Object2IntMap<String> M3E_Awakening_Suit_Weights = new Object2IntOpenHashMap<>();

    public static Object2IntMap<String> M3E_Advanced_Awakening_Suit_Weights = new Object2IntOpenHashMap<>();

    public static Object2IntMap<String> Ancient_Awakening_Suit_Weights = new Object2IntOpenHashMap<>();

    public static Object2IntMap<String> Fate_Awakening_Suit_Weights = new Object2IntOpenHashMap<>();

    public static Object2IntMap<String> Blessed_Awakening_Suit_Weights = new Object2IntOpenHashMap<>();

    /**
     * These start as true, so dungeon difficulties count as enabled until loadMainConfig reads the
     * file.
     */
    public static boolean enableEasy = true;
    public static boolean enableNormal = true;
    public static boolean enableHard = true;
    public static boolean enableHell = true;

    /**
     * The loaders are independent of each other, but each needs m3eCoreConfigDir, which register
     * sets.
     */
    public static void init() {
        loadMainConfig();
        loadAttackMappingsConfig();
        loadAwakeningConfig();
        loadTreasureBowlConfig();
        loadThaumcraftConfig();
    }

    private static void loadMainConfig() {
        File configFile = new File(m3eCoreConfigDir, "main.cfg");
        // Creating the Forge Configuration reads main.cfg from disk, and the getters below add any
        // missing entries with their defaults.
        mainConfig = new Configuration(configFile);

        // The allowed range for both counts is 1 to 100, with a default of 5.
        SuitMaxCount = mainConfig.getInt(
                "SuitMaxCount",
                CATEGORY_GENERAL,
                DEFAULT_MAX_COUNT,
                MIN_MAX_COUNT,
                MAX_MAX_COUNT,
                "饰品强化的保护次数");

        RemakeSuitMaxCount = mainConfig.getInt(
                "RemakeSuitMaxCount",
                CATEGORY_GENERAL,
                DEFAULT_MAX_COUNT,
                MIN_MAX_COUNT,
                MAX_MAX_COUNT,
                "时光石最大使用次数");

        // 读取破损概率配置
        Advanced_Awakening_DestroyChance = mainConfig.getInt(
                "Advanced_Awakening_DestroyChance",
                CATEGORY_GENERAL,
                150,
                0,
                10000,
                "梦想觉醒石每超过一次增加的损毁概率(0-10000)");

        Awakening_DestroyChance = mainConfig.getInt(
                "Awakening_DestroyChance",
                CATEGORY_GENERAL,
                450,
                0,
                10000,
                "普通觉醒石每超过一次增加的损毁概率(0-10000)");

        Ancient_Awakening_DestroyChance = mainConfig.getInt(
                "Ancient_Awakening_DestroyChance",
                CATEGORY_GENERAL,
                250,
                0,
                10000,
                "远古觉醒石每超过一次增加的损毁概率(0-10000)");

        Fate_Awakening_DestroyChance = mainConfig.getInt(
                "Fate_Awakening_DestroyChance",
                CATEGORY_GENERAL,
                450,
                0,
                10000,
                "造化觉醒石每超过一次增加的损毁概率(0-10000)");

        Blessed_Awakening_DestroyChance = mainConfig.getInt(
                "Blessed_Awakening_DestroyChance",
                CATEGORY_GENERAL,
                250,
                0,
                10000,
                "祝福觉醒石每超过一次增加的损毁概率(0-10000)");

        Remake_destroyChance = mainConfig.getInt(
                "Remake_destroyChance",
                CATEGORY_GENERAL,
                3000,
                0,
                10000,
                "时光石减少的失败率");

        mainConfig.setCategoryComment(CATEGORY_SOLO, "单人模式设置");
        soloModeEnabled = mainConfig.getBoolean(
                "enableSoloMode",
                CATEGORY_SOLO,
                false,
                "是否启用单人模式特殊设置（影响诸神黄昏事件时间）");

        // The four difficulty switches all live in the "difficulties" category, which has no
        // category comment.
        enableEasy = mainConfig.getBoolean(
                "enableEasy",
                "difficulties",
                true,
                "是否启用简单难度副本");

        enableNormal = mainConfig.getBoolean(
                "enableNormal",
                "difficulties",
                true,
                "是否启用普通难度副本");

        enableHard = mainConfig.getBoolean(
                "enableHard",
                "difficulties",
                true,
                "是否启用困难难度副本");

        enableHell = mainConfig.getBoolean(
                "enableHell",
                "difficulties",
                true,
                "是否启用地狱难度副本");

        // Saving only on change writes newly added defaults back to disk without rewriting an
        // unchanged file.
        if (mainConfig.hasChanged()) {
            mainConfig.save();
        }
    }

    private static void loadAttackMappingsConfig() {
        File configFile = new File(m3eCoreConfigDir, "attack_mappings.cfg");
        // No entries are read here, so the file is only created or loaded and saved when it has
        // changed.
        attackMappingsConfig = new Configuration(configFile);

        if (attackMappingsConfig.hasChanged()) {
            attackMappingsConfig.save();
        }
    }

    private static void loadAwakeningConfig() {
        File configFile = new File(m3eCoreConfigDir, "awakening.cfg");
        awakeningConfig = new Configuration(configFile);

        awakeningConfig.setCategoryComment(CATEGORY_AWAKENING, "普通觉醒石洗练词条以及权重");
        awakeningConfig.setCategoryComment(CATEGORY_ADVANCED_AWAKENING, "梦想觉醒石洗练词条以及权重");
        awakeningConfig.setCategoryComment(CATEGORY_ANCIENT_AWAKENING, "远古觉醒石洗练词条以及权重");
        awakeningConfig.setCategoryComment(CATEGORY_FATE_AWAKENING, "造化觉醒石洗练词条以及权重");
        awakeningConfig.setCategoryComment(CATEGORY_BLESSED_AWAKENING, "祝福觉醒石洗练词条以及权重");

        // Each category is seeded and then read into its own map. The order of the calls does not
        // matter.
        initSuitWeights(awakeningConfig, CATEGORY_AWAKENING, M3E_Awakening_Suit_Weights);
        initSuitWeights(awakeningConfig, CATEGORY_ADVANCED_AWAKENING, M3E_Advanced_Awakening_Suit_Weights);
        initSuitWeights(awakeningConfig, CATEGORY_ANCIENT_AWAKENING, Ancient_Awakening_Suit_Weights);
        initSuitWeights(awakeningConfig, CATEGORY_FATE_AWAKENING, Fate_Awakening_Suit_Weights);
        initSuitWeights(awakeningConfig, CATEGORY_BLESSED_AWAKENING, Blessed_Awakening_Suit_Weights);

        if (awakeningConfig.hasChanged()) {
            awakeningConfig.save();
        }
    }

    private static void loadTreasureBowlConfig() {
        File configFile = new File(m3eCoreConfigDir, "treasure_bowl.cfg");
        treasureBowlConfig = new Configuration(configFile);

        treasureBowlConfig.setCategoryComment(CATEGORY_TREASURE_BOWL, "聚宝盆开启地下城宝箱的难度与金钱映射配置");

        // If the moneyMap key is absent, it is created with the seven default pairs, whose
        // difficulties run from 100 to 1000.
        treasureBowlMoneyMap = treasureBowlConfig.getStringList(
                "moneyMap",
                CATEGORY_TREASURE_BOWL,
                new String[] { "100:250000", "200:350000", "300:900000", "400:1600000", "800:2800000", "900:3600000",
                        "1000:5400000" },
                "难度与金钱的映射关系（格式：难度:金额），例如 100:250000 表示难度100对应250000金币");

        // Clearing first lets a repeat call rebuild the map instead of merging old keys into it.
        TREASURE_BOWL_MONEY_MAP.clear();
        for (String entry : treasureBowlMoneyMap) {
            // For example, "100:250000" splits into difficulty 100 and money 250000L. An entry
            // without exactly one colon gives a length other than 2 and is skipped with no
            // message.
            String[] parts = entry.split(":");
            if (parts.length == 2) {
                try {
                    int difficulty = Integer.parseInt(parts[0].trim());
                    long money = Long.parseLong(parts[1].trim());
                    // When two entries share a difficulty, the later one overwrites the earlier
                    // one.
                    TREASURE_BOWL_MONEY_MAP.put(difficulty, money);
                } catch (NumberFormatException e) {
                    System.err.println("Invalid treasure bowl money map entry: " + entry);
                }
            }
        }

        if (treasureBowlConfig.hasChanged()) {
            treasureBowlConfig.save();
        }
    }

    private static void loadThaumcraftConfig() {
        File configFile = new File(m3eCoreConfigDir, "thaumcraft.cfg");
        thaumcraftConfig = new Configuration(configFile);

        thaumcraftConfig.setCategoryComment(CATEGORY_THAUMCRAFT, "Thaumcraft 相关配置");

        // Each list element is one dimension id. The defaults parse to -105, 103 and 104.
        thaumcraftDisabledDimensions = thaumcraftConfig.getStringList(
                "disabledDimensions",
                CATEGORY_THAUMCRAFT,
                new String[] { "-105", "103", "104" },
                "tc4生成黑名单（格式：维度ID，多个用逗号分隔），默认值为 -105,103,104");

        THAUMCRAFT_DISABLED_DIMENSIONS.clear();
        for (String dimId : thaumcraftDisabledDimensions) {
            try {
                // Trimming allows surrounding spaces, so " 103" is accepted. A duplicate id
                // collapses into one set entry.
                THAUMCRAFT_DISABLED_DIMENSIONS.add(Integer.parseInt(dimId.trim()));
            } catch (NumberFormatException e) {
                System.err.println("Invalid dimension ID in Thaumcraft config: " + dimId);
            }
        }

        if (thaumcraftConfig.hasChanged()) {
            thaumcraftConfig.save();
        }
    }

    private static void initSuitWeights(Configuration config, String category, Object2IntMap<String> weightsMap) {
        // An absent or empty category is seeded first, so the loop below always has the two
        // default keys to read unless the user has added their own.
        if (!config.hasCategory(category) || config.getCategory(category).isEmpty()) {
            addDefaultSuitWeights(config, category);
        }

        for (String key : config.getCategory(category).keySet()) {
            // The get call finds the existing property and reads it as an int. Keys the user added
            // by hand are read the same way as the defaults.
            int weight = config.get(category, key, 1).getInt();
            weightsMap.put(key, weight);
        }
    }

    private static void addDefaultSuitWeights(Configuration config, String category) {
        // get creates each property with its default, and set then forces that value even if the
        // property already held another. Ancient, for example, ends with weights 2 and 4. A
        // category not listed here gets no entries.
        switch (category) {
            case CATEGORY_AWAKENING:
                config.get(category, "default_weight_1", 1, "普通觉醒石默认权重1").set(1);
                config.get(category, "default_weight_2", 2, "普通觉醒石默认权重2").set(2);
                break;
            case CATEGORY_ADVANCED_AWAKENING:
                config.get(category, "default_weight_1", 1, "梦想觉醒石默认权重1").set(1);
                config.get(category, "default_weight_2", 3, "梦想觉醒石默认权重2").set(3);
                break;
            case CATEGORY_ANCIENT_AWAKENING:
                config.get(category, "default_weight_1", 2, "远古觉醒石默认权重1").set(2);
                config.get(category, "default_weight_2", 4, "远古觉醒石默认权重2").set(4);
                break;
            case CATEGORY_FATE_AWAKENING:
                config.get(category, "default_weight_1", 3, "造化觉醒石默认权重1").set(3);
                config.get(category, "default_weight_2", 5, "造化觉醒石默认权重2").set(5);
                break;
            case CATEGORY_BLESSED_AWAKENING:
                config.get(category, "default_weight_1", 4, "祝福觉醒石默认权重1").set(4);
                config.get(category, "default_weight_2", 6, "祝福觉醒石默认权重2").set(6);
                break;
        }
    }

    public static void register(FMLPreInitializationEvent event) {
        // The folder is resolved under Forge's mod configuration directory and created, with any
        // missing parents, before any file is opened.
        configDir = event.getModConfigurationDirectory();
        m3eCoreConfigDir = new File(configDir, "m3ecore");
        if (!m3eCoreConfigDir.exists()) {
            m3eCoreConfigDir.mkdirs();
        }

        try {
            init();
        } catch (Exception e) {
            System.err.println("Failed to load config files: " + e.getMessage());
            SuitMaxCount = DEFAULT_MAX_COUNT;
            Advanced_AwakeningmaxCount = DEFAULT_MAX_COUNT;
            soloModeEnabled = false;
            M3E_Awakening_Suit_Weights.clear();
            M3E_Advanced_Awakening_Suit_Weights.clear();
            Ancient_Awakening_Suit_Weights.clear();
            Fate_Awakening_Suit_Weights.clear();
            Blessed_Awakening_Suit_Weights.clear();
            TREASURE_BOWL_MONEY_MAP.clear();
            THAUMCRAFT_DISABLED_DIMENSIONS.clear();
        }
    }

    /**
     * The set is empty after a load failure or an empty list, in which case this returns false for
     * every dimension.
     */
    public static boolean isThaumcraftDimensionDisabled(int dimensionId) {
        return THAUMCRAFT_DISABLED_DIMENSIONS.contains(dimensionId);
    }

    /**
     * Each of the four listed constants maps to its loaded switch, and any other constant returns
     * false. A null argument makes the switch throw a NullPointerException.
     */
    public static boolean isDifficultyEnabled(IDungeonDifficult difficulty) {
        switch (difficulty) {
            case EASY:
                return M3EConfig.enableEasy;
            case NORMAL:
                return enableNormal;
            case HARD:
                return enableHard;
            case HELL:
                return enableHell;
            default:
                return false;
        }
    }
}
