/*
 * Builds ore types from Forge config files and adds each one as a new MineOre enum constant. init
 * makes a subfolder of the config folder and writes one default file only when it creates that
 * folder. It then reads every .cfg file in the folder. Each category except general names an ore,
 * and its "drops" list is parsed into Item or ItemStack objects that are kept in a shared name
 * map. Items are looked up through GameRegistry during parsing, so entries whose item is not found
 * are dropped.
 */
package com.Syrevel.m3ecore;

import cpw.mods.fml.common.registry.GameRegistry;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.util.EnumHelper;

import project.studio.manametalmod.core.MineOre;

public class M3EOreRegistry {

    /**
     * Maps the ore name, as written in the config category, to its parsed drops. A repeated name
     * replaces the earlier array, and names with no valid drops are never stored.
     */
    private static final Map<String, Object[]> ORE_MAP = new Object2ObjectOpenHashMap<>();
    /**
     * Holds the constants created by registerSingleOre in the order they were added. Failed
     * registrations are absent here but stay in ORE_MAP.
     */
    private static final List<MineOre> REGISTERED_ORES = new ArrayList<>();
    /**
     * These keys are written as literal prefixes on log and console messages; nothing here
     * translates them.
     */
    private static final String LANG_KEY_ORE_REGISTERED = "msg.m3ecore.ore_registered";
    private static final String LANG_KEY_ORE_FAILED = "msg.m3ecore.ore_failed";
    private static final String LANG_KEY_ITEM_NOT_FOUND = "msg.m3ecore.item_not_found";
    private static final String LANG_KEY_INVALID_FORMAT = "msg.m3ecore.invalid_format";
    /**
     * Set only by init. The file-writing and loading methods resolve paths against it, so init
     * must run first.
     */
    private static File ORE_CONFIG_DIR;

    /**
     * Initialize with config directory
     *
     * @param configDir Main config directory
     */
    public static void init(File configDir) {
        ORE_CONFIG_DIR = new File(configDir, "m3ecore_ores");

        // Defaults are written only when the folder did not exist and mkdirs succeeded. An
        // existing folder, even an empty one, gets no default file.
        if (!ORE_CONFIG_DIR.exists()) {
            if (ORE_CONFIG_DIR.mkdirs()) {
                createDefaultOreFiles();
            }
        }

        // Loading must come first, because registration walks the map that loading fills.
        loadAllOreConfigs();
        registerAllOres();
    }

    private static void createDefaultOreFiles() {
        // Writes a single file whose eight categories become the ore names. Entries are kept as
        // written, so a repeated entry gives two identical drops.
        createOreConfigFile(
            "m3e_ores.cfg",
                new String[][] {
                    { "magic_ore", "Thaumcraft:ItemShard:0", "Thaumcraft:ItemShard:1", "Thaumcraft:ItemShard:2",
                        "Thaumcraft:ItemShard:3", "Thaumcraft:ItemShard:4", "Thaumcraft:ItemShard:5",
                        "ThaumicTinkerer:kamiResource:6", "ThaumicTinkerer:kamiResource:7" },
                    { "quartz_ore", "minecraft:quartz", "appliedenergistics2:item.ItemMultiMaterial",
                        "appliedenergistics2:item.ItemMultiMaterial:1", "Botania:quartz:5" },
                    { "legendary_ore", "manametalmod:dustBiliha", "manametalmod:dustYamagata",
                        "manametalmod:dustTitan", "manametalmod:dustRainbowSteel", "manametalmod:dustOrichalcum",
                        "manametalmod:dustRosite", "manametalmod:dustPreciousIron", "manametalmod:dustSoulGold",
                        "manametalmod:dustStartleSilver" },
                    { "nether_legendary_ore", "manametalmod:dustAdamantine", "manametalmod:dustMithril",
                        "manametalmod:dustMysteriousIron", "manametalmod:dustSoulSteel", "manametalmod:dustHolyCopper",
                        "manametalmod:dustNetherite" },
                    { "forging_ore", "manametalmod:dustMysteriousSoul", "manametalmod:dustGoslarda",
                        "manametalmod:dustRainbowOpal", "manametalmod:dustEnergyCrystal",
                        "manametalmod:dustLunaStone" },
                    { "brewing_ore", "minecraft:glowstone_dust", "manametalmod:BlockYellowCluster",
                        "manametalmod:BlockVineBlue", "minecraft:blaze_powder" },
                    { "ancient_ore", "manametalmod:oreMeteorite", "appliedenergistics2:tile.BlockSkyStone",
                        "manametalmod:dustAntimony" },
                    { "end_ore", "manametalmod:dustManaDragonCrystal", "manametalmod:dustManaDragonCrystal",
                        "manametalmod:dustManaSpiritSteel", "manametalmod:dustManaEnderCrystal" } });
    }

    /**
     * Creates a Forge config file with specified ore data
     *
     * @param fileName The name of the config file to create
     * @param oreData  Array of ore definitions, each definition is a string array
     *                 where:
     *                 - First element is the ore type name
     *                 - Subsequent elements are drop items in format:
     *                 "modid:itemname[:meta]" or "modid:itemname:meta*amount"
     *                 * "modid:itemname" - Simple item
     *                 * "modid:itemname:meta" - Item with metadata
     *                 * "modid:itemname:meta*amount" - ItemStack with metadata and
     *                 amount
     */
    private static void createOreConfigFile(String fileName, String[][] oreData) {
        File configFile = new File(ORE_CONFIG_DIR, fileName);
        Configuration config = new Configuration(configFile);

        try {
            config.load();

            for (String[] ore : oreData) {
                // A row holding only a name has no drops and is skipped. For each other row, get
                // creates the property with the defaults if it is absent, and set then overwrites
                // it, so these values replace whatever the file held.
                if (ore.length >= 2) {
                    // Ore type name
                    String oreName = ore[0];
                    // Drop list
                    String[] drops = new String[ore.length - 1];
                    // Copies everything after the name. For example, the quartz_ore row of five
                    // strings gives a drops array of four.
                    System.arraycopy(ore, 1, drops, 0, drops.length);

                    // Add to a configuration file
                    config.get(
                        oreName,
                        "drops",
                        drops,
                        "Ore drop list, format: modid:itemname or modid:itemname:meta*amount")
                        .set(drops);
                }
            }
        } catch (Exception e) {
            M3ECore.logger.error("Error loading config file {}", fileName, e);
        } finally {
            // Saves only when load or set changed something, so an unchanged file is not
            // rewritten.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    private static void loadAllOreConfigs() {
        // Accepts regular files with a .cfg ending in any letter case, so user-added files are
        // read alongside the default one.
        File[] configFiles = ORE_CONFIG_DIR.listFiles(file -> file.isFile() && file.getName()
            .toLowerCase()
            .endsWith(".cfg"));

        // listFiles returns null when the folder cannot be listed, and loading then adds nothing.
        if (configFiles == null) {
            return;
        }

        // File order is not fixed. When two files use the same category, whichever file is read
        // later wins.
        for (File configFile : configFiles) loadOreConfigFile(configFile);
    }

    private static void loadOreConfigFile(File configFile) {
        Configuration config = new Configuration(configFile);

        try {
            config.load();
            for (String category : config.getCategoryNames()) {
                // Forge's general category is never treated as an ore.
                if (category.equals(Configuration.CATEGORY_GENERAL)) continue;

                String[] dropStrings = config.get(category, "drops", new String[0])
                    .getStringList();
                // A category without a drops list, or with an empty one, creates no ore.
                if (dropStrings.length == 0) continue;

                addOre(category, dropStrings);
            }
        } catch (Exception e) {
            M3ECore.logger.error("Error loading config file {}", configFile, e);
        } finally {
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    /**
     * Unparsable entries come back as null and are left out. Order and duplicates are kept.
     */
    private static List<Object> parseDropStrings(String[] dropStrings) {
        List<Object> drops = new ArrayList<>();
        for (String dropStr : dropStrings) {
            Object drop = parseDropString(dropStr);
            if (drop != null) {
                drops.add(drop);
            }
        }
        return drops;
    }

    private static Object parseDropString(String dropStr) {
        try {
            // A "*" selects the stack form; otherwise the colon count decides. "minecraft:quartz"
            // gives an Item, "Botania:quartz:5" gives a stack of 1 with meta 5, and "mod:item:2*3"
            // gives a stack of 3 with meta 2.
            if (dropStr.contains("*")) {
                return parseItemStackDrop(dropStr);
            } else {
                return parseItemDrop(dropStr);
            }
        } catch (Exception e) {
            // Any exception while parsing is logged and turned into null, so one bad entry does
            // not stop the rest of its ore from loading.
            M3ECore.logger.error("Error parsing drop string {}", dropStr, e);
            return null;
        }
    }

    private static Object parseItemDrop(String dropStr) {
        String[] parts = dropStr.split(":");

        // A missing item is logged but still returned as null, which parseDropStrings then
        // discards.
        if (parts.length == 2) {
            Item item = GameRegistry.findItem(parts[0], parts[1]);
            if (item == null) {
                M3ECore.logger.error(LANG_KEY_ITEM_NOT_FOUND + ": {}", dropStr);
            }
            return item;
        } else if (parts.length == 3) {
            Item item = GameRegistry.findItem(parts[0], parts[1]);
            if (item == null) {
                M3ECore.logger.error(LANG_KEY_ITEM_NOT_FOUND + ": {}:{}", parts[0], parts[1]);
                return null;
            }
            // A meta that is not a number becomes 1 through parseInt, so "mod:item:x" gives meta
            // 1.
            int meta = parseInt(parts[2]);
            return new ItemStack(item, 1, meta);
        } else {
            // Other part counts are rejected; "a:b:c:d", for example, has four parts.
            M3ECore.logger.error(LANG_KEY_INVALID_FORMAT + ": {}", dropStr);
            return null;
        }
    }

    private static ItemStack parseItemStackDrop(String dropStr) {
        // "a:b:1*2*3" splits into three parts and is rejected. For "a:b:1*", split drops the
        // trailing empty string, giving one part, which is also rejected.
        String[] mainParts = dropStr.split("\\*");
        if (mainParts.length != 2) {
            System.err.println(LANG_KEY_INVALID_FORMAT + ": " + dropStr);
            return null;
        }

        String itemPart = mainParts[0];
        String amountStr = mainParts[1];

        String[] itemParts = itemPart.split(":");
        // The star form needs an explicit meta, so "mod:item*4" is rejected.
        if (itemParts.length != 3) {
            System.err.println(LANG_KEY_INVALID_FORMAT + ": " + itemPart);
            return null;
        }

        String modId = itemParts[0];
        String itemName = itemParts[1];
        int meta = parseInt(itemParts[2]);

        Item item = GameRegistry.findItem(modId, itemName);
        if (item == null) {
            System.err.println(LANG_KEY_ITEM_NOT_FOUND + ": " + modId + ":" + itemName);
            return null;
        }

        // A non-numeric amount becomes 1. Zero or negative numbers are used as written.
        int amount = parseInt(amountStr);
        return new ItemStack(item, amount, meta);
    }

    /**
     * Every string that fails Integer.parseInt, including empty or out-of-range ones, falls back
     * to 1 rather than 0.
     */
    private static int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Follows the hash map's iteration order, which does not match the order of files or
     * categories.
     */
    public static void registerAllOres() {
        for (Map.Entry<String, Object[]> entry : ORE_MAP.entrySet()) {
            registerSingleOre(entry.getKey(), entry.getValue());
        }
    }

    private static void registerSingleOre(String oreName, Object[] drops) {
        try {
            // The constant name is the uppercased ore name, so "magic_ore" becomes MAGIC_ORE. The
            // drops array is passed as the only constructor argument, matching a constructor that
            // takes Object[].
            MineOre newOre = EnumHelper.addEnum(MineOre.class, oreName.toUpperCase(), new Class[] { Object[].class }, new Object[] { drops });

            REGISTERED_ORES.add(newOre);
            System.out.println(LANG_KEY_ORE_REGISTERED + ": " + oreName);
        } catch (Exception e) {
            // On failure the ore stays in ORE_MAP, so hasOre, getOreDrops and getOreCount still
            // include it.
            System.err.println(LANG_KEY_ORE_FAILED + ": " + oreName);
        }
    }

    /**
     * Keys are the category names exactly as stored, and null means no such ore. The stored array
     * itself is returned.
     */
    public static Object[] getOreDrops(String name) {
        return ORE_MAP.get(name);
    }

    public static boolean hasOre(String name) {
        return ORE_MAP.containsKey(name);
    }

    public static List<String> getAllOreNames() {
        return new ArrayList<>(ORE_MAP.keySet());
    }

    public static List<MineOre> getRegisteredOres() {
        return new ArrayList<>(REGISTERED_ORES);
    }

    /**
     * Counts parsed ores, not the constants that were successfully registered.
     */
    public static int getOreCount() {
        return ORE_MAP.size();
    }

    /**
     * Ores added after registerAllOres get no enum constant until registerAllOres runs again.
     */
    public static void addOre(String name, String[] dropStrings) {
        List<Object> drops = parseDropStrings(dropStrings);
        if (!drops.isEmpty()) ORE_MAP.put(name, drops.toArray());
    }
}
