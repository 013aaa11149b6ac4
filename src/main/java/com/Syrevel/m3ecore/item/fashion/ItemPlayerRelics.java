/*
 * Defines a drinkable relic item for each entry in a fixed player-to-relic name table, registers
 * one instance per relic, and answers lookups in both directions. register must run before
 * getPlayerRelic or getRelicForPlayer can return anything, while hasSpecialRelic reads only the
 * static table. Consuming a relic replaces the consumer's potionMysteriousClock effect, and the
 * client tooltip maps the item's own name back to the owning player.
 */
package com.Syrevel.m3ecore.item.fashion;

import codechicken.nei.api.API;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.item.ItemFoodbase;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

@Optional.Interface(iface = "codechicken.nei.api.IHideFromNEI", modid = "NotEnoughItems")
public class ItemPlayerRelics extends ItemFoodbase {

    /**
     * Keys are player names and values relic names; the values also serve as registry and
     * unlocalized names, and findPlayerByRelic returns the first key whose value matches, so each
     * value is meant to appear once.
     */
    private static final Map<String, String> PLAYER_RELIC_MAP = new Object2ObjectOpenHashMap<>();

    /**
     * Filled by register and keyed by relic name; empty until register has run.
     */
    private static final Map<String, Item> playerRelics = new Object2ObjectOpenHashMap<>();

    static {
        PLAYER_RELIC_MAP.put("PlayerAlpha", "PlayerAlpha_Relics");
        PLAYER_RELIC_MAP.put("PlayerBravo", "PlayerBravo_Relics");
        PLAYER_RELIC_MAP.put("PlayerCharlie", "PlayerCharlie_Relics");
        PLAYER_RELIC_MAP.put("PlayerDelta", "PlayerDelta_Relics");
        PLAYER_RELIC_MAP.put("PlayerEcho", "PlayerEcho_Relics");
        PLAYER_RELIC_MAP.put("PlayerFoxtrot", "PlayerFoxtrot_Relics");
        PLAYER_RELIC_MAP.put("PlayerGolf", "PlayerGolf_Relics");
        PLAYER_RELIC_MAP.put("PlayerHotel", "PlayerHotel_Relics");
        PLAYER_RELIC_MAP.put("PlayerIndia", "PlayerIndia_Relics");
        PLAYER_RELIC_MAP.put("PlayerJuliet", "PlayerJuliet_Relics");
    }

    /**
     * The name feeds both the unlocalized name and the texture path "m3ecore:" + name.
     */
    public ItemPlayerRelics(String name) {
        super(name, 2, 2F, false, EnumAction.drink);
        this.func_77625_d(64);
        this.func_77637_a(M3ECore.CreativeTab);
        this.func_77655_b(name);
        this.func_111206_d("m3ecore:" + name);
    }

    public static void register() {
        // Iterates the table's values, so registration order follows this hash map's iteration
        // order, not the order of the puts above.
        for (String name : PLAYER_RELIC_MAP.values()) {
            Item item = new ItemPlayerRelics(name);
            playerRelics.put(name, item);
            GameRegistry.registerItem(item, name);
            // Each relic is hidden from NotEnoughItems, and the API is called only when that mod
            // is loaded.
            if (Loader.isModLoaded("NotEnoughItems")) {
                API.hideItem(new ItemStack(item));
            }
        }
    }

    public static Item getPlayerRelic(String relicName) {
        return playerRelics.get(relicName);
    }

    /**
     * Two-step lookup: player name to relic name, then relic name to registered item. Returns null
     * when the player has no entry or register has not run yet, otherwise a new one-item stack.
     */
    public static ItemStack getRelicForPlayer(String playerName) {
        String relicName = PLAYER_RELIC_MAP.get(playerName);
        if (relicName != null) {
            Item relic = getPlayerRelic(relicName);
            if (relic != null) {
                return new ItemStack(relic, 1);
            }
        }
        return null;
    }

    /**
     * Reads the table only, so it can return true while getRelicForPlayer still returns null
     * before registration.
     */
    public static boolean hasSpecialRelic(String playerName) {
        return PLAYER_RELIC_MAP.containsKey(playerName);
    }

    /**
     * Linear reverse search over the table; returns null when no value matches.
     */
    private static String findPlayerByRelic(String relicName) {
        for (Map.Entry<String, String> entry : PLAYER_RELIC_MAP.entrySet()) {
            if (entry.getValue().equals(relicName)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    protected void func_77849_c(ItemStack itemStack, World world, EntityPlayer player) {
        super.func_77849_c(itemStack, world, player);

        // Effect changes happen only when world.field_72995_K is false. Any existing
        // potionMysteriousClock is removed before it is re-added with duration 600 and a level
        // from nextInt(10), so from 0 to 9, and each use rolls a new level.
        if (!world.field_72995_K) {
            PotionEffectM3.removePotion(player, PotionM3.potionMysteriousClock);

            PotionEffectM3.addPotion(player, PotionM3.potionMysteriousClock, 600, world.field_73012_v.nextInt(10));
        }
    }

    @Override
    public int func_77626_a(ItemStack itemStack) {
        return super.func_77626_a(itemStack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> list, boolean flag) {
        super.func_77624_a(itemStack, player, list, flag);

        // The relic name is recovered by removing "item." from func_77658_a's result, matching the
        // name set through func_77655_b in the constructor; for example "item.X_Relics" becomes
        // "X_Relics". The localized "tooltip.player_relic.belong" pattern takes the player name as
        // its argument, and the line gets the §6 prefix.
        String relicName = this.func_77658_a().replace("item.", "");
        String playerName = findPlayerByRelic(relicName);
        if (playerName != null) {
            String formattedText = String.format(StatCollector.func_74838_a("tooltip.player_relic.belong"), playerName);
            list.add("§6" + formattedText);
        }

    }
}
