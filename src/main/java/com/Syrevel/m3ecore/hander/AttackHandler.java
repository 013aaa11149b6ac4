/*
 * Builds a fixed table mapping items to BattleType entries, holding only the wand casting item as
 * Magic with 10, and copies it into ManaMetalAPI.ItemAttackBalance on request.
 */
package com.Syrevel.m3ecore.hander;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.item.Item;

import project.studio.manametalmod.ManaMetalAPI;
import project.studio.manametalmod.battle.BattleType;
import project.studio.manametalmod.battle.WeaponType;

import thaumcraft.common.config.ConfigItems;

public class AttackHandler {

    private static final Map<Item, BattleType> ATTACK_MAP = new Object2ObjectOpenHashMap<>();

    static{
        ATTACK_MAP.put(ConfigItems.itemWandCasting,new BattleType(WeaponType.Magic,10));
    }

    /**
     * The static block has already filled the table by the time this can run.
     */
    public static void registerAllAttacks() {
        ManaMetalAPI.ItemAttackBalance.putAll(ATTACK_MAP);
    }

}
