package com.Syrevel.m3ecore.hander;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.item.Item;

import project.studio.manametalmod.ManaMetalAPI;

public class MoneyHander {

    /**
     * Filled once at class load. registerAllMoney copies it into ManaMetalAPI.ItemMoney, so
     * entries added to it later are not copied.
     */
    private static final Map<Item, Long> MONEY_MAP = new Object2ObjectOpenHashMap<>();

    public static void registerAllMoney() {
        ManaMetalAPI.ItemMoney.putAll(MONEY_MAP);
    }

}
