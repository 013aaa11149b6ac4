/*
 * Holds a public static list of LootHandler callbacks that any code may append to;
 * LootExpansion.register adds one. Nothing in this class calls the handlers, so whatever walks
 * HANDLERS decides when they run and in what order.
 */
package com.Syrevel.m3ecore.hander.crt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.loot.LootHolyDeviceItem;
import project.studio.manametalmod.loot.LootHolyDeviceType;

public class LootHolyDeviceRegistry {
    /**
     * 处理器列表
     */
    public static final List<LootHandler> HANDLERS = new ObjectArrayList<>();

    /**
     * 注册战利品处理器
     * @param handler 实现LootHandler接口的处理器实例
     */
    public static void registerHandler(LootHandler handler) {
        // There is no duplicate check, so registering the same handler twice makes it run twice
        // per pass.
        HANDLERS.add(handler);
    }

    /**
     * 战利品处理器接口
     */
    public interface LootHandler {
        /**
         * 处理战利品列表
         * @param type 战利品类型
         * @param loot 待处理的战利品物品列表
         * @param difficulty 副本难度等级
         */
        void handleLoot(LootHolyDeviceType type, 
                        List<LootHolyDeviceItem> loot, 
                        IDungeonDifficult difficulty);
    }
}
