package com.Syrevel.m3ecore.Util;

import cpw.mods.fml.common.registry.GameRegistry;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Function {

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return new ObjectArrayList<>(elements);
    }

    /**
     * Reads "mod:name" or "mod:name:meta". Only the colons split the id, so a name may hold dots,
     * as in "m3ecore:item.FlowerScepter:4". Null when no item is registered under that name.
     */
    public static ItemStack getItemStack(String id) {
        String[] parts = id.split(":");
        Item item = GameRegistry.findItem(parts[0], parts[1]);
        if (item == null) return null;
        return new ItemStack(item, 1, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
    }
}
