/*
 * Lets scripts add items to the holy-device loot lists, one handler per loot type. register() puts
 * a single LootHandler into LootHolyDeviceRegistry, which lower-cases the loot type's name, looks
 * up a script handler in a static map and passes it the type name, the live loot list and the
 * difficulty. addLootHandler fills that map, wrapping each script callback so it receives a
 * LootTable whose addItem appends straight into that same list. register also exposes the Zen
 * classes, and adds the infinity-cell classes only when the "ae2fc" mod is loaded.
 */
package com.Syrevel.m3ecore.hander.crt;

import com.Syrevel.m3ecore.item.fashion.ae2.ItemInfinityCell;

import cpw.mods.fml.common.Loader;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.loot.LootHolyDeviceItem;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.m3ecore.LootHolyDevice")
public class LootExpansion {

    /**
     * Keys are lower-cased type names, so a second addLootHandler call for the same name in any
     * letter case replaces the first handler.
     */
    private static final Map<String, TriConsumer<String, List<LootHolyDeviceItem>, IDungeonDifficult>> handlers = new Object2ObjectOpenHashMap();
    /**
     * Makes register() idempotent: a second call adds neither another registry handler nor the Zen
     * classes again.
     */
    private static boolean isRegistered = false;

    public static void register() {
        if (isRegistered) return;

        // Register main handler
        LootHolyDeviceRegistry.registerHandler((type, lootList, diff) -> {
            // Lower-casing here matches the keys that addLootHandler stores, so a handler added
            // for "abc" also serves a type named "ABC".
            String typeName = type.name();
            TriConsumer<String, List<LootHolyDeviceItem>, IDungeonDifficult> handler =
                handlers.get(typeName.toLowerCase());
            // A type with no script handler leaves its loot list unchanged.
            if (handler != null) {
                handler.accept(typeName, lootList, diff);
            }
        });

        // Register classes
        MineTweakerAPI.registerClass(LootExpansion.class);
        MineTweakerAPI.registerClass(LootTable.class);
        if(Loader.isModLoaded("ae2fc")) {
        	MineTweakerAPI.registerClass(ItemInfinityCell.class);
        	MineTweakerAPI.registerClass(ItemInfinityCell.SubItem.class);
        }
        isRegistered = true;
    }

    @ZenMethod
    public static void addLootHandler(String typeName, LootTableHandler handler) {
        String key = typeName.toLowerCase();
        // The wrapper compares the type name again, ignoring case, before it calls the script.
        TriConsumer<String, List<LootHolyDeviceItem>, IDungeonDifficult> wrapper = (type, lootList, difficulty) -> {
            if (type.equalsIgnoreCase(typeName)) {
                // Each call builds a new LootTable over the list it was handed, so items the
                // script adds go straight into that list and nothing is copied back.
                handler.handle(new LootTable(lootList, difficulty));
                MineTweakerAPI.logInfo("Registered type: " + type);
            }
        };

        handlers.put(key, wrapper);
        MineTweakerAPI.logInfo("Registered loot handler for type: " + typeName);
    }

    @ZenClass("mods.m3ecore.LootHolyDevice.Handler")
    public interface LootTableHandler {
        @ZenMethod
        void handle(LootTable table);
    }

    /**
     * Wraps the caller's list rather than copying it; equality and hashing depend on that list and
     * the difficulty.
     */
    @ZenClass("mods.m3ecore.LootHolyDevice.LootTable")
    public static final class LootTable {
        private final List<LootHolyDeviceItem> loot;
        private final IDungeonDifficult difficulty;

        public LootTable(List<LootHolyDeviceItem> loot, IDungeonDifficult difficulty) {
            this.loot = loot;
            this.difficulty = difficulty;
        }

        @ZenMethod
        public void addItem(IItemStack item, int minCount, int maxCount,
                            float probability, boolean enableTreasure, boolean isGold,@Optional String diff) {
            // A null item is ignored without a log entry.
            if (item == null) return;
            // With no difficulty the current name is "UNDEFINED", so a diff argument of
            // "undefined" still matches.
            String currentDiff = difficulty != null ? difficulty.name() : "UNDEFINED";
            // An omitted or empty diff adds the item at every difficulty; otherwise the
            // case-insensitive name must match, so "hard" passes against "HARD" and any other name
            // skips the item.
            if (diff != null && !diff.isEmpty() && !diff.equalsIgnoreCase(currentDiff)) {
                return;
            }

            ItemStack itemStack = (ItemStack) item.getInternal();
            // Each call adds one entry holding a single-stack array, with the count range,
            // probability and flags passed through unchanged.
            loot.add(new LootHolyDeviceItem(
                new ItemStack[]{itemStack},
                minCount,
                maxCount,
                probability,
                enableTreasure,
                isGold
            ));
        }
        @ZenMethod
        public String getDifficulty() {
            return difficulty != null ? difficulty.name() : "UNDEFINED";
        }
	
		@Override
		public String toString() {
			return new StringBuilder("LootTable").append('[')
				.append("loot=").append(loot).append(',')
				.append("difficulty=").append(difficulty).append(']').toString();
		}

		/**
		 * Hashes the same two fields that equals compares, each null counting as 0, which keeps
		 * the two methods consistent.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = 31 * result + (loot != null ? loot.hashCode() : 0);
			result = 31 * result + (difficulty != null ? difficulty.hashCode() : 0);
			return result;
		}

		@Override
		public final boolean equals(Object other) {
			if (this == other) return true;
			if (other == null) return false;
			if (other.getClass() == this.getClass()) {
				if (Objects.equals(((LootTable) other).loot, this.loot)) {
					return Objects.equals(((LootTable) other).difficulty, this.difficulty);
				}
                return false;
			}
            return false;
		}

		public List<LootHolyDeviceItem> loot() {
			return this.loot;
		}

		public IDungeonDifficult difficulty() {
			return this.difficulty;
		}	
    }
}
