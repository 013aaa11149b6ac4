package com.Syrevel.m3ecore.item.fashion.ae2;

import com.Syrevel.m3ecore.item.ItemBase;

import net.minecraft.item.Item;

import stanhebben.zenscript.annotations.ZenClass;

/**
 * Built when this class loads; RegisterItem registers it only when ae2fc is loaded.
 */
@ZenClass("mods.m3ecore.InfinityCell")
public class ItemInfinityCell extends ItemBase {

    public static final Item infinityCell = new ItemInfinityCell("infinityCell");

    public ItemInfinityCell(String name) {
        super(name);
    }

    @ZenClass("mods.m3ecore.InfinityCell.SubItem")
    public static class SubItem {
    }
}
