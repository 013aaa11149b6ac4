package com.Syrevel.m3ecore.item;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import project.studio.manametalmod.magic.magicItem.IMagicEffect;

/**
 * Suits named by a bauble's "Suit" tag. Row N of a suit belongs to bauble damage value N, the same
 * index that picks the bauble's own entry; a damage value past the last row gets nothing from the
 * suit.
 */
public class M3EBaublesSuit {

	/**
	 * Filled by registerSuitEffect. registerAllSuit copies it into the table baubles read, so a
	 * suit registered after that is not worn until registerAllSuit runs again.
	 */
	private static final Map<String, List<List<IMagicEffect>>> SUIT_MAP = new Object2ObjectOpenHashMap<>();
	private static final Map<String, List<List<IMagicEffect>>> suits = new Object2ObjectOpenHashMap<>();

	public static void registerSuitEffect(String name, int lv, int[][] typeIds, float[][] values) {
		List<List<IMagicEffect>> rows = new ObjectArrayList<>();
		for (int i = 0; i < typeIds.length; i++)
			rows.add(M3EBaublesBasic.getEffects(typeIds[i], values[i]));
		SUIT_MAP.put(name, rows);
	}

	public static void registerAllSuit() {
		suits.putAll(SUIT_MAP);
	}

	public static List<IMagicEffect> getSuitEffect(String name, int row) {
		List<List<IMagicEffect>> rows = suits.get(name);
		return rows != null && row < rows.size() ? rows.get(row) : Collections.emptyList();
	}
}
