package com.Syrevel.m3ecore.item;

import com.Syrevel.m3ecore.M3ECore;
import com.Syrevel.m3ecore.Util.Function;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import project.studio.manametalmod.api.weapon.IMagicItem;
import project.studio.manametalmod.core.ManaItemType;
import project.studio.manametalmod.magic.magicItem.IMagicEffect;
import project.studio.manametalmod.magic.magicItem.MagicItemType;

/**
 * One item per ManaItemType that has entries, registered under the type's name. Each entry is one
 * damage value, numbered in registration order, so "m3ecore:Antiquities" with damage 4 is the fifth
 * Antiquities entry.
 */
public class M3EBaublesBasic extends Item implements IMagicItem {

	/**
	 * Filled by registerEffect. Types keep the order of their first entry.
	 */
	private static final Map<ManaItemType, List<List<IMagicEffect>>> EFFECT_MAP = new Object2ObjectLinkedOpenHashMap<>();
	private static final Map<String, M3EBaublesBasic> baubles = new Object2ObjectOpenHashMap<>();
	private static final Map<String, AdvancedTooltips> tooltips = new Object2ObjectOpenHashMap<>();

	private final ManaItemType type;
	private final List<List<IMagicEffect>> effects;

	private M3EBaublesBasic(ManaItemType type, List<List<IMagicEffect>> effects) {
		this.type = type;
		this.effects = effects;
		func_77627_a(true);
		func_77625_d(1);
		func_77637_a(M3ECore.CreativeTab);
		func_77655_b(type.name());
		func_111206_d("m3ecore:" + type.name());
	}

	/**
	 * Each ID is a MagicItemType ordinal and pairs with the value at the same index.
	 */
	public static void registerEffect(ManaItemType type, int lv, int[] typeIds, float[] values) {
		EFFECT_MAP.computeIfAbsent(type, k -> new ObjectArrayList<>()).add(getEffects(typeIds, values));
	}

	public static void registerEffect(ManaItemType type, int lv, IMagicEffect... effects) {
		EFFECT_MAP.computeIfAbsent(type, k -> new ObjectArrayList<>()).add(Function.asList(effects));
	}

	static List<IMagicEffect> getEffects(int[] typeIds, float[] values) {
		List<IMagicEffect> list = new ObjectArrayList<>();
		for (int i = 0; i < typeIds.length; i++)
			list.add(new IMagicEffect(MagicItemType.values()[typeIds[i]], values[i]));
		return list;
	}

	public static void registerAllBaubles() {
		EFFECT_MAP.forEach((type, effects) -> {
			M3EBaublesBasic item = new M3EBaublesBasic(type, effects);
			baubles.put(type.name(), item);
			GameRegistry.registerItem(item, type.name());
		});
	}

	public static M3EBaublesBasic getBauble(String name) {
		// Null for a type with no entries, and for every type before registerAllBaubles has run.
		return baubles.get(name);
	}

	@Override
	public ManaItemType getType(ItemStack item) {
		return type;
	}

	/**
	 * The entry's effects, then the row of the suit named by the "Suit" tag, if that suit is
	 * registered. A new list on every call.
	 */
	public List<IMagicEffect> getItemEffect(ItemStack item) {
		List<IMagicEffect> list = new ObjectArrayList<>(effects.get(item.func_77960_j()));
		if (item.func_77942_o())
			list.addAll(M3EBaublesSuit.getSuitEffect(item.func_77978_p().func_74779_i("Suit"), item.func_77960_j()));
		return list;
	}

	@Override
	public String func_77667_c(ItemStack item) {
		// Damage 2 of the Medal item gives item.Medal.2.
		return "item." + type.name() + "." + item.func_77960_j();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		for (int i = 0; i < effects.size(); i++)
			list.add(new ItemStack(this, 1, i));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List<String> list, boolean par4) {
		super.func_77624_a(item, player, list, par4);
		AdvancedTooltips tooltip = tooltips.get(type.name());
		if (tooltip != null) list.add(tooltip.getTooltip(item));
	}

	/**
	 * A tooltip line for every bauble of the type named by key, once register() has run.
	 */
	public static abstract class AdvancedTooltips {

		private final String key;

		public AdvancedTooltips(String key) {
			this.key = key;
		}

		public abstract String getTooltip(ItemStack item);

		public void register() {
			tooltips.put(key, this);
		}
	}
}
