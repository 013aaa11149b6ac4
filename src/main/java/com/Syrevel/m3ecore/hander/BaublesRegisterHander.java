/*
 * Builds the bauble effect tables in a static initializer and hands them on for registration
 * through register(). When the class initializes, the block first records ten named suits with
 * M3EBaublesSuit.registerSuitEffect, each given a name, an int, a table of int id rows and a table
 * of float value rows. It then records single-item entries with M3EBaublesBasic.registerEffect,
 * keyed by a ManaItemType and an int. Most of these pass a parallel int[] and float[], and a few
 * pass IMagicEffect objects built by getEff. Calling register() forces class initialization first,
 * so every table entry is recorded before registerAllSuit, registerAllBaubles and the medal tab's
 * register run, in that order.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.item.M3EBaublesBasic;
import com.Syrevel.m3ecore.item.M3EBaublesSuit;
import com.Syrevel.m3ecore.item.TabMedal;

import project.studio.manametalmod.core.ManaItemType;
import project.studio.manametalmod.magic.magicItem.IMagicEffect;
import project.studio.manametalmod.magic.magicItem.MagicItemType;

/**
 * Has no instance state: its fields, initializer and methods are all static, so it is used by
 * calling register(), not by creating an object. The first active use of the class, normally the
 * first call to register(), runs every table registration below exactly once.
 */
public class BaublesRegisterHander {
	/**
	 * Shared zero-length id array for basic entries that carry no effects. It is a blank static
	 * final, so it gets its value inside the static block rather than at its declaration.
	 */
	private static final int[] EMPTY_EFFECT_IDS;
	/**
	 * Zero-length value array that goes with EMPTY_EFFECT_IDS. Every empty entry below passes the
	 * two together, so both its id array and its value array have length zero.
	 */
	private static final float[] EMPTY_EFFECT_VALUES;

	static {
		// Wujin suit, with 100 as its int argument. Both tables have fifteen rows, and row by row
		// each id row here is as long as its value row. For example, the first row gives nine ids
		// {23, 0, 11, ...} beside nine values {1600, 120, 120, ...}, so 23 sits at index 0 with
		// 1600 and the last id, 21, sits with 7. Whole numbers in the float rows, such as 1600,
		// are widened to float at compile time.
		M3EBaublesSuit.registerSuitEffect("Wujin", 100,
				new int[][] { { 23, 0, 11, 14, 22, 31, 26, 47, 21 }, { 23, 10, 14, 12, 4, 26, 47, 21 },
						{ 23, 6, 14, 47, 21, 26 }, { 23, 10, 6, 0, 1, 14, 26, 47, 21 },
						{ 23, 10, 6, 3, 4, 14, 26, 47, 21 }, { 23, 10, 6, 14, 4, 3, 19, 26, 47, 21 },
						{ 23, 10, 15, 0, 1, 14, 26, 47, 21 }, { 23, 10, 4, 3, 14, 26, 47, 21 },
						{ 23, 10, 6, 14, 25, 24, 26, 47, 21 }, { 23, 10, 6, 14, 25, 24, 19, 29, 26, 47, 21 },
						{ 23, 10, 18, 1, 0, 26, 14, 47, 21 }, { 23, 10, 6, 14, 26, 22, 47, 21 },
						{ 23, 10, 6, 1, 0, 26, 14, 47, 21 }, { 23, 10, 0, 1, 14, 12, 26, 47, 21 },
						{ 10, 6, 1, 14, 18, 26, 31, 47, 21 } },
				new float[][] { { 1600, 120, 120, 0.6f, 0.2f, 1000, 0.5f, 0.05f, 7 },
						{ 800, 800, 0.6f, 0.3f, 30, 0.5f, 0.05f, 8 }, { 1200, 160, 0.3f, 0.05f, 7, 0.5f },
						{ 800, 800, 80, 80, 80, 0.3f, 0.5f, 0.05f, 7 },
						{ 1200, 1200, 60, 30, 30, 0.8f, 0.5f, 0.05f, 7 },
						{ 600, 600, 60, 0.3f, 30, 30, 30, 0.5f, 0.05f, 7 },
						{ 1200, 1200, 0.2f, 60, 60, 0.6f, 0.5f, 0.05f, 7 }, { 800, 800, 30, 30, 0.4f, 0.5f, 0.05f, 7 },
						{ 800, 800, 60, 0.3f, 0.4f, 0.4f, 0.5f, 0.05f, 7 },
						{ 600, 600, 60, 0.3f, 0.4f, 0.4f, 30, 0.5f, 0.5f, 0.05f, 7 },
						{ 1200, 1200, 0.1f, 80, 80, 0.5f, 0.8f, 0.05f, 7 }, { 600, 600, 40, 0.3f, 0.5f, 0.1f, 0.05f, 7 },
						{ 1200, 1200, 100, 80, 80, 0.5f, 0.8f, 0.05f, 12 },
						{ 800, 800, 50, 50, 0.4f, 0.3f, 0.5f, 0.05f, 7 },
						{ 3000, 60, 120, 0.6f, 0.1f, 0.5f, 1000, 0.05f, 7 } });
		// Yingling's fourteen rows are short, three to seven entries each. Its third row, {47, 29,
		// 26} with {-0.1f, 0.4f, 0.6f}, shows that a value row may mix negative and fractional
		// numbers. Nothing in this class adjusts them before registerSuitEffect receives them.
		M3EBaublesSuit.registerSuitEffect("Yingling", 60,
				new int[][] { { 0, 1, 26, 19, 21 }, { 14, 26, 21 }, { 47, 29, 26 }, { 0, 1, 26, 21 }, { 14, 26, 21 },
						{ 26, 28, 21 }, { 0, 1, 26, 21 }, { 4, 26, 28, 21 }, { 26, 19, 24, 25, 21 },
						{ 0, 1, 26, 19, 24, 25, 21 }, { 0, 1, 26, 21 }, { 29, 26, 21 }, { 0, 1, 26, 21 },
						{ 0, 1, 26, 21 } },
				new float[][] { { 10, 10, 0.4f, 20, 3 }, { 0.15f, 0.3f, 3 }, { -0.1f, 0.4f, 0.6f },
						{ 10, 10, 0.3f, 3 }, { 0.1f, 0.3f, 4 }, { 0.3f, 0.3f, 2 }, { 15, 15, 0.4f, 4 },
						{ 10, 0.3f, 0.1f, 2 }, { 0.4f, 20, 0.4f, 0.4f, 3 }, { 10, 10, 0.4f, 20, 0.4f, 0.4f, 3 },
						{ 20, 20, 0.3f, 4 }, { 0.2f, 0.2f, 3 }, { 20, 20, 0.4f, 4 }, { 15, 15, 0.2f, 3 } });
		// Wentai's id rows closely follow Wujin's, but not exactly. The first row adds 6, the
		// second has 3 where Wujin has 4, the ninth swaps 25 and 24, and the last drops 6. The
		// value rows differ throughout, so a change copied between the two suits must be checked
		// row by row.
		M3EBaublesSuit.registerSuitEffect("Wentai", 120,
				new int[][] { { 23, 0, 11, 14, 6, 22, 31, 26, 47, 21 }, { 23, 10, 14, 12, 3, 26, 47, 21 },
						{ 23, 6, 14, 47, 21, 26 }, { 23, 10, 6, 0, 1, 14, 26, 47, 21 },
						{ 23, 10, 6, 3, 4, 14, 26, 47, 21 }, { 23, 10, 6, 14, 4, 3, 19, 26, 47, 21 },
						{ 23, 10, 15, 0, 1, 14, 26, 47, 21 }, { 23, 10, 4, 3, 14, 26, 47, 21 },
						{ 23, 10, 6, 14, 24, 25, 26, 47, 21 }, { 23, 10, 6, 14, 24, 25, 19, 29, 26, 47, 21 },
						{ 23, 10, 18, 1, 0, 26, 14, 47, 21 }, { 23, 10, 6, 14, 26, 22, 47, 21 },
						{ 23, 10, 6, 1, 0, 26, 14, 47, 21 }, { 23, 10, 0, 1, 14, 12, 26, 47, 21 },
						{ 10, 1, 14, 18, 26, 31, 47, 21 } },
				new float[][] { { 2400, 160, 180, 0.9f, 60, 0.3f, 1000, 1, 0.12f, 10 }, { 900, 900, 0.9f, 0.45f, 40, 1, 0.12f, 12 },
						{ 1600, 160, 0.45f, 0.12f, 12, 1 }, { 1000, 1000, 120, 120, 120, 0.45f, 1, 0.12f, 7 },
						{ 1600, 1600, 90, 40, 40, 1.2f, 1, 0.12f, 10 }, { 900, 900, 90, 0.45f, 40, 40, 50, 1, 0.12f, 10 },
						{ 1600, 1600, 0.2f, 90, 90, 0.9f, 1, 0.12f, 10 }, { 1000, 1000, 35, 35, 0.6f, 1, 0.12f, 10 },
						{ 1200, 1200, 90, 0.45f, 0.4f, 0.4f, 1, 0.12f, 10 },
						{ 900, 900, 90, 0.45f, 0.4f, 0.4f, 50, 1, 1, 0.12f, 10 }, { 1600, 1600, 0.2f, 120, 120, 1, 1.2f, 0.12f, 10 },
						{ 900, 900, 60, 0.45f, 1, 0.2f, 0.12f, 10 }, { 1500, 1500, 150, 120, 120, 1.2f, 1, 0.12f, 12 },
						{ 1200, 1200, 75, 75, 0.6f, 0.45f, 1, 0.12f, 10 }, { 4500, 160, 0.9f, 0.5f, 1, 1000, 0.12f, 10 } });
		// Hundun's id rows mostly open with 6 and 18, and their values with -50 and -0.05f. The
		// third row is the exception: {6, 18, 14, 15, 19, 28, 29} is paired with seven values
		// starting -150 and -0.3f. Signs pass through unchanged here.
		M3EBaublesSuit.registerSuitEffect("Hundun", 80,
				new int[][] { { 6, 18, 1, 0, 14, 26, 21, 47 }, { 6, 18, 3, 4, 14, 21, 47 },
						{ 6, 18, 14, 15, 19, 28, 29 }, { 6, 18, 1, 0, 14, 26, 21, 47 }, { 6, 18, 14, 47, 21 },
						{ 6, 18, 19, 29, 28, 47, 21 }, { 6, 18, 1, 0, 47, 21 }, { 6, 18, 3, 4, 14, 19, 21, 47 },
						{ 18, 24, 25, 14, 47, 21 }, { 18, 24, 25, 14, 19, 29, 47, 21 }, { 6, 18, 0, 1, 14, 26, 47, 21 },
						{ 6, 18, 14, 22, 26, 47, 21 }, { 6, 18, 1, 0, 14, 47, 21 }, { 6, 18, 1, 0, 14, 47, 21 } },
				new float[][] { { -50, -0.05f, 50, 50, 0.5f, 0.2f, 7, 0.03f }, { -50, -0.05f, 30, 30, 0.3f, 7, 0.03f },
						{ -150, -0.3f, -0.5f, -0.25f, 100, 1, 1 }, { -50, -0.05f, 50, 50, 0.5f, 0.2f, 7, 0.03f },
						{ -50, -0.2f, 0.7f, 0.03f, 7 }, { -50, -0.05f, 30, 0.3f, 0.3f, 0.03f, 5 },
						{ -50, -0.05f, 50, 50, 0.03f, 7 }, { -50, -0.05f, 30, 30, 0.2f, 30, 5, 0.03f },
						{ -0.05f, 0.4f, 0.4f, 0.2f, 0.02f, 5 }, { -0.05f, 0.4f, 0.4f, 0.2f, 30, 0.3f, 0.02f, 5 },
						{ -50, -0.05f, 40, 40, 0.4f, 0.25f, 0.03f, 7 }, { -50, -0.05f, 0.2f, 0.1f, 0.25f, 0.03f, 7 },
						{ -50, -0.05f, 50, 50, 0.5f, 0.03f, 7 }, { -50, -0.05f, 35, 35, 0.3f, 0.02f, 6 } });
		// Every Shuijin id row begins with 6, and most value rows begin with 30. The third row,
		// {6, 14, 15} with {400, -2, 0.15f}, is one of the three-entry rows. When editing it, keep
		// both arrays at three elements so later values do not move to another index.
		M3EBaublesSuit.registerSuitEffect("Shuijin", 60,
				new int[][] { { 6, 0, 1, 15, 21 }, { 6, 4, 3, 22, 21 }, { 6, 14, 15 }, { 6, 1, 0, 26, 21 },
						{ 6, 1, 0, 14, 21 }, { 6, 4, 3, 19, 21 }, { 6, 3, 4, 15, 21 }, { 6, 4, 3, 19, 21 },
						{ 6, 15, 24, 25, 21 }, { 6, 29, 19, 24, 25, 21 }, { 6, 0, 1, 26, 21 }, { 6, 22, 15, 21 },
						{ 6, 1, 0, 21 }, { 6, 0, 1, 14, 19, 21 } },
				new float[][] { { 30, 20, 20, 0.05f, 4 }, { 30, 30, 30, 0.1f, 6 }, { 400, -2, 0.15f },
						{ 30, 20, 20, 0.15f, 4 }, { 30, 30, 30, 0.2f, 4 }, { 30, 30, 30, 30, 4 },
						{ 20, 25, 25, 0.05f, 3 }, { 30, 30, 30, 30, 4 }, { 30, 0.05f, 0.4f, 0.4f, 5 },
						{ 30, 0.3f, 30, 0.5f, 0.5f, 4 }, { 30, 25, 25, 0.2f, 5 }, { 30, 0.1f, 0.03f, 3 },
						{ 30, 35, 35, 5 }, { 15, 15, 15, 0.05f, 10, 3 } });
		// All Shenlong id rows except the third lead with 23, 10, 6, and their values usually lead
		// with a matching pair such as 800, 800 or 500, 500. The third row, {19, 28, 29, 0, 1, 14,
		// 15}, is paired with {50, 0.5f, 0.5f, 50, 50, 0.5f, 0.1f}.
		M3EBaublesSuit.registerSuitEffect("Shenlong", 80,
				new int[][] { { 23, 10, 6, 1, 0, 14, 18, 21 }, { 23, 10, 6, 4, 3, 22, 21 },
						{ 19, 28, 29, 0, 1, 14, 15 }, { 23, 10, 6, 1, 0, 14, 26, 21 }, { 23, 10, 6, 4, 3, 14, 21 },
						{ 23, 10, 6, 4, 3, 19, 21 }, { 23, 10, 6, 1, 0, 15, 21 }, { 23, 10, 6, 4, 3, 14, 19, 21 },
						{ 23, 10, 6, 24, 25, 21 }, { 23, 10, 6, 29, 19, 24, 25, 21 }, { 23, 10, 6, 1, 0, 26, 18, 21 },
						{ 23, 10, 6, 22, 26, 14, 15, 21 }, { 23, 10, 6, 1, 0, 14, 21 }, { 23, 10, 6, 1, 0, 14, 21 } },
				new float[][] { { 800, 800, 30, 40, 40, 0.35f, 0.15f, 6 }, { 250, 250, 30, 30, 30, 0.1f, 6 },
						{ 50, 0.5f, 0.5f, 50, 50, 0.5f, 0.1f }, { 800, 800, 30, 40, 40, 0.3f, 0.2f, 4 },
						{ 800, 800, 30, 30, 30, 0.4f, 6 }, { 500, 500, 30, 30, 30, 30, 4 },
						{ 500, 500, 30, 50, 50, 0.1f, 6 }, { 500, 500, 30, 30, 30, 0.2f, 30, 4 },
						{ 500, 500, 30, 0.4f, 0.4f, 4 }, { 500, 500, 30, 0.3f, 30, 0.4f, 0.4f, 3 },
						{ 600, 600, 30, 35, 35, 0.25f, 0.15f, 6 }, { 500, 500, 30, 0.1f, 0.25f, 0.2f, 0.03f, 6 },
						{ 800, 800, 30, 50, 50, 0.3f, 6 }, { 500, 500, 30, 25, 25, 0.15f, 6 } });
		// Most Feilong value rows start 500, 300 beside ids 23, 10. The third row, {15, 0, 1, 14}
		// with {-0.4f, 100, 100, 1}, and the ninth, {0, 1, 14, 25, 24, 21} with {15, 15, 0.15f,
		// 0.4f, 0.4f, 4}, leave out that leading pair.
		M3EBaublesSuit.registerSuitEffect("Feilong", 60,
				new int[][] { { 23, 10, 1, 0, 14, 21 }, { 23, 10, 3, 4, 22, 21 }, { 15, 0, 1, 14 },
						{ 23, 10, 1, 0, 26, 21 }, { 23, 10, 14, 3, 4, 21 }, { 23, 10, 3, 4, 19, 14, 21 },
						{ 23, 10, 1, 0, 15, 21 }, { 23, 10, 3, 4, 14, 21 }, { 0, 1, 14, 25, 24, 21 },
						{ 23, 10, 0, 1, 14, 29, 19, 25, 24, 21 }, { 23, 10, 1, 0, 26, 21 }, { 23, 10, 22, 14, 21 },
						{ 23, 10, 1, 0, 14, 21 }, { 23, 10, 1, 0, 28, 21 } },
				new float[][] { { 500, 300, 30, 30, 0.3f, 4 }, { 500, 300, 30, 30, 0.1f, 6 }, { -0.4f, 100, 100, 1 },
						{ 500, 300, 30, 30, 0.2f, 4 }, { 500, 300, 0.35f, 30, 30, 4 },
						{ 500, 300, 30, 30, 20, 0.2f, 4 }, { 500, 300, 40, 40, 0.1f, 4 },
						{ 500, 300, 30, 30, 0.2f, 2 }, { 15, 15, 0.15f, 0.4f, 0.4f, 4 },
						{ 500, 300, 15, 15, 0.15f, 0.15f, 15, 0.4f, 0.4f, 2 }, { 350, 200, 35, 35, 0.2f, 5 },
						{ 500, 300, 0.1f, 0.2f, 5 }, { 500, 300, 50, 50, 0.2f, 5 },
						{ 350, 200, 20, 20, 0.05f, 3 } });
		// Canjin uses 30 as its int argument, the lowest of the suits. Every one of its id rows
		// contains 19 followed directly by 28. The twelfth row, {19, 28} with {25, 0.25f}, is the
		// shortest row of any suit.
		M3EBaublesSuit.registerSuitEffect("Canjin", 30,
				new int[][] { { 23, 14, 19, 28, 21 }, { 10, 19, 28, 21 }, { 23, 10, 6, 19, 28, 21 },
						{ 23, 19, 28, 26 }, { 23, 3, 4, 19, 28, 21 }, { 3, 4, 19, 28 }, { 0, 1, 15, 19, 28 },
						{ 23, 10, 3, 4, 19, 28 }, { 23, 14, 19, 28, 24, 25 }, { 29, 19, 28, 24, 25 },
						{ 23, 0, 1, 19, 28, 26, 21 }, { 19, 28 }, { 23, 0, 1, 19, 28, 21 },
						{ 23, 14, 19, 28, 21 } },
				new float[][] { { 200, 0.1f, 20, 0.1f, 2 }, { 100, 15, 0.1f, 4 }, { 100, 100, 20, 15, 0.1f, 1 },
						{ 200, 15, 0.1f, 0.15f }, { 200, 10, 10, 15, 0.1f, 2 }, { 10, 10, 20, 0.1f },
						{ 10, 10, 0.05f, 15, 0.1f }, { 100, 100, 10, 10, 15, 0.1f },
						{ 100, 0.1f, 15, 0.1f, 0.2f, 0.2f }, { 0.15f, 20, 0.1f, 0.2f, 0.2f }, { 200, 20, 20, 20, 0.1f, 0.15f, 2 },
						{ 25, 0.25f }, { 200, 20, 20, 20, 0.1f, 2 }, { 120, 0.04f, 10, 0.05f, 1 } });
		// Id 22 appears in every Bibo row. The first row pairs eight ids {23, 10, 0, 1, 14, 22,
		// 11, 21} with eight values {300, 800, 10, 10, 0.1f, 0.05f, 20, 2}. The tenth row is one
		// of those that do not end in 21.
		M3EBaublesSuit.registerSuitEffect("Bibo", 50,
				new int[][] { { 23, 10, 0, 1, 14, 22, 11, 21 }, { 10, 4, 22, 11, 21 }, { 23, 10, 6, 22, 11, 21 },
						{ 23, 10, 0, 1, 26, 22, 21 }, { 23, 10, 3, 4, 14, 22, 21 }, { 10, 3, 4, 19, 22, 21 },
						{ 10, 0, 1, 15, 22, 21 }, { 23, 10, 3, 4, 22, 21 }, { 23, 10, 22, 11, 25, 24, 21 },
						{ 10, 29, 19, 22, 11, 25, 24 }, { 23, 10, 0, 1, 22, 11, 21 }, { 10, 26, 22, 11, 21 },
						{ 23, 10, 1, 0, 22, 11, 21 }, { 23, 10, 1, 0, 22, 11, 21 } },
				new float[][] { { 300, 800, 10, 10, 0.1f, 0.05f, 20, 2 }, { 1000, 10, 0.05f, 30, 4 },
						{ 200, 800, 40, 0.05f, 20, 2 }, { 300, 800, 10, 10, 0.1f, 0.05f, 2 },
						{ 300, 800, 15, 10, 0.1f, 0.05f, 2 }, { 800, 15, 15, 10, 0.05f, 2 },
						{ 800, 15, 15, 0.08f, 0.05f, 2 }, { 200, 800, 15, 15, 0.05f, 2 },
						{ 200, 800, 0.05f, 20, 0.4f, 0.4f, 2 }, { 800, 0.15f, 10, 0.05f, 50, 0.4f, 0.4f },
						{ 200, 800, 25, 25, 0.05f, 50, 3 }, { 2000, 0.1f, 0.1f, 30, 2 },
						{ 300, 800, 25, 25, 0.05f, 20, 3 }, { 200, 500, 20, 20, 0.03f, 15, 2 } });
		// Beilun, with 120 as its int argument, has fifteen rows, and every value row begins with
		// a negative number, from -0.1f down to -240. The fourteenth row is its longest, with
		// eleven ids {43, 42, 44, 23, ...} and eleven values {-240, -240, -240, 1200, ...}. The
		// last row holds 8000, the largest value in any suit table.
		M3EBaublesSuit.registerSuitEffect("Beilun", 120,
				new int[][] { { 18, 23, 0, 14, 31, 26, 47, 21 }, { 4, 3, 23, 10, 14, 12, 26, 47, 21 },
						{ 19, 23, 14, 26, 47, 21 }, { 6, 23, 10, 1, 0, 14, 26, 47, 21 },
						{ 4, 3, 23, 10, 14, 26, 47, 21 }, { 4, 3, 6, 23, 10, 14, 19, 26, 47, 21 },
						{ 15, 23, 10, 1, 0, 14, 26, 47, 21 }, { 6, 4, 3, 23, 10, 14, 26, 47, 21 },
						{ 6, 24, 25, 23, 10, 14, 26, 47, 21 }, { 6, 24, 25, 23, 10, 14, 19, 29, 47, 21 },
						{ 15, 23, 10, 22, 1, 0, 47, 21 }, { 22, 6, 23, 10, 14, 26, 47, 21 },
						{ 6, 23, 10, 1, 0, 26, 47, 21 }, { 43, 42, 44, 23, 10, 1, 0, 12, 26, 47, 21 },
						{ 22, 10, 1, 14, 26, 31, 47, 21 } },
				new float[][] { { -0.5f, 3000, 200, 0.9f, 1000, 1, 0.15f, 12 }, { -50, -50, 1200, 1200, 0.9f, 0.6f, 1, 0.15f, 14 },
						{ -80, 2400, 0.6f, 1, 0.15f, 12 }, { -120, 1200, 1200, 160, 160, 0.3f, 1, 0.15f, 12 },
						{ -50, -50, 2000, 2000, 1.6f, 1, 0.15f, 12 }, { -30, -30, -60, 1200, 1200, 0.6f, 50, 1, 0.15f, 12 },
						{ -0.2f, 2000, 2000, 120, 120, 1.2f, 1, 0.15f, 12 }, { -60, -30, -30, 1200, 1200, 0.8f, 1, 0.15f, 12 },
						{ -60, -0.4f, -0.4f, 1200, 1200, 0.6f, 1, 0.15f, 12 },
						{ -60, -0.4f, -0.4f, 1200, 1200, 0.6f, 50, 1, 0.15f, 12 }, { -0.3f, 2000, 2000, 0.2f, 160, 160, 0.2f, 12 },
						{ -0.1f, -40, 1200, 1200, 0.6f, 1, 0.15f, 12 }, { -200, 2000, 2000, 160, 160, 1, 0.15f, 15 },
						{ -240, -240, -240, 1200, 1200, 100, 100, 0.6f, 1, 0.15f, 10 }, { -0.3f, 8000, 200, 0.9f, 1, 1000, 0.15f, 12 } });
		// Assigned after the suit calls and before the first basic entry that reads it. Java's
		// definite-assignment rule for a blank static final would reject any read placed above
		// this assignment.
		EMPTY_EFFECT_IDS = new int[] {};
		EMPTY_EFFECT_VALUES = new float[] {};

		// Basic entries are grouped by ManaItemType, and calls for one type run in source order,
		// so moving or inserting a call changes when registerEffect receives it. Anklet's first
		// two entries use the same five ids {10, 11, 14, 22, 21}, and the second has the larger
		// numbers: 1000 becomes 3000, 100 becomes 300 and 3 becomes 5.
		M3EBaublesBasic.registerEffect(ManaItemType.Anklet, 30, new int[] { 10, 11, 14, 22, 21 },
				new float[] { 1000, 100, 0.1f, 0.1f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Anklet, 60, new int[] { 10, 11, 14, 22, 21 },
				new float[] { 3000, 300, 0.25f, 0.15f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Anklet, 35, new int[] { 23, 0, 1, 14, 28 },
				new float[] { 1000, 30, 30, 0.3f, 0.5f });
		M3EBaublesBasic.registerEffect(ManaItemType.Anklet, 100, new int[] { 10, 11, 22, 21, 14, 47 },
				new float[] { 20000, 100, 0.25f, 7, 0.4f, 0.05f });
		// Three Antiquities entries pass 1 as the int argument, the smallest value used anywhere
		// here. This class applies no bounds, so it reaches registerEffect unchanged.
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 1, new int[] { 29, 28, 19 },
				new float[] { 0.12f, 0.12f, 12 });
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 1, new int[] { 6, 28, 27, 32 },
				new float[] { 20, 0.15f, 0.15f, 30 });
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 80, new int[] { 43, 0, 1, 51, 21 },
				new float[] { 2000, 20, 20, 0.3f, 3 });
		// A one-id entry: 32 with 6666. Every whole value in this file, up to 777777 further down,
		// is below 2^24 (16777216), so it is stored exactly as a float. Fractions such as 0.12f
		// are only the nearest binary approximation.
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 50, new int[] { 32 }, new float[] { 6666 });
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 1, new int[] { 6, 19, 26, 18 },
				new float[] { 20, 15, 0.12f, 0.1f });
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 80, new int[] { 59, 55, 15, 19, 29, 21 },
				new float[] { 1000, 0.12f, 0.08f, 30, 0.3f, 5 });
		// Twelve ids go with twelve values. Removing an element from one array but not the other
		// shifts every later value one index against the ids, so edit both arrays together.
		M3EBaublesBasic.registerEffect(ManaItemType.Antiquities, 80,
				new int[] { 23, 10, 1, 0, 3, 4, 14, 19, 29, 30, 15, 21 }, new float[] { 600, 600, 20, 20, 15, 15, 0.2f,
						20, 0.2f, 0.12f, 0.05f, 3 });
		// A Belt entry with a single id, 32 with 80. Two later Belt entries reuse 32 among five
		// ids.
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 5, new int[] { 32 }, new float[] { 80 });
		// A Belt entry with no effects, using the shared empty arrays. ManaItemType.Belt and the
		// int 1 still reach registerEffect.
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 1, EMPTY_EFFECT_IDS, EMPTY_EFFECT_VALUES);
		// Eleven ids with eleven values, with 120 as the int argument. Its values run from 0.05f
		// to 200 in one row.
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 120, new int[] { 0, 1, 14, 19, 29, 28, 18, 20, 11, 47, 21 },
				new float[] { 100, 100, 1, 30, 0.3f, 0.3f, 0.3f, 200, 200, 0.05f, 12 });
		// This entry and the next share the ids {23, 1, 0, 32, 21}. The second, at 35, raises each
		// value: 500 to 800, 10 to 12, 20 to 30, and 4 to 5.
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 25, new int[] { 23, 1, 0, 32, 21 },
				new float[] { 500, 10, 10, 20, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 35, new int[] { 23, 1, 0, 32, 21 },
				new float[] { 800, 12, 12, 30, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 35, new int[] { 6, 1, 0, 12, 21 },
				new float[] { -25, 16, 16, 0.2f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Belt, 35, new int[] { 6, 23, 1, 0, 21 },
				new float[] { 20, 1200, 8, 8, 5 });

		// The Bracelet entries below mix int arguments 30, 80, 120, 25 and 35 in source order.
		// Nothing here sorts them by that number.
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 30, new int[] { 0, 1, 14, 19, 21 },
				new float[] { 30, 30, 0.3f, 30, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 80, new int[] { 23, 10, 6, 1, 0, 14, 19, 15, 18, 21 },
				new float[] { 600, 600, 40, 50, 50, 0.3f, 30, 0.12f, 0.12f, 6 });
		// This entry's first value is negative, -0.1f beside id 15, while the rest are positive.
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 120, new int[] { 15, 1, 0, 14, 29, 18, 47, 21 },
				new float[] { -0.1f, 100, 100, 0.8f, 0.8f, 0.2f, 0.1f, 10 });
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 25, new int[] { 10, 1, 0, 22, 21 },
				new float[] { 500, 10, 10, 0.05f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 35, new int[] { 10, 1, 0, 22, 21 },
				new float[] { 800, 12, 12, 0.08f, 2 });
		// The first two values are negative, {-20, -20} for ids 11 and 20, followed by positive
		// 20, 20 and 2.
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 35, new int[] { 11, 20, 1, 0, 21 },
				new float[] { -20, -20, 20, 20, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Bracelet, 35, new int[] { 6, 1, 0, 20, 21 },
				new float[] { 20, 10, 10, 50, 2 });

		// Three Brewing entries form a ladder at 50, 80 and 120. The first two share the ids {23,
		// 0, 1, 29, 14, 21}, and the third puts 47 where 14 was. The first value grows from 500 to
		// 1500 to 3000.
		M3EBaublesBasic.registerEffect(ManaItemType.Brewing, 50, new int[] { 23, 0, 1, 29, 14, 21 },
				new float[] { 500, 20, 20, 0.1f, 0.25f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Brewing, 80, new int[] { 23, 0, 1, 29, 14, 21 },
				new float[] { 1500, 40, 40, 0.2f, 0.5f, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Brewing, 120, new int[] { 23, 0, 1, 29, 47, 21 },
				new float[] { 3000, 80, 80, 0.5f, 0.1f, 7 });

		// Two Brooch entries with six and nine ids. The second pairs 23 and 10 with 800 each.
		M3EBaublesBasic.registerEffect(ManaItemType.Brooch, 80, new int[] { 4, 3, 14, 19, 29, 21 },
				new float[] { 30, 30, 0.4f, 40, 0.4f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Brooch, 60, new int[] { 23, 10, 20, 14, 19, 29, 28, 18, 21 },
				new float[] { 800, 800, 120, 0.3f, 30, 0.3f, 0.2f, 0.1f, 5 });

		// The Cloak entries run at several int arguments. This first one has four ids {23, 10, 25,
		// 24} with {100, 100, 0.5f, 0.5f}.
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 5, new int[] { 23, 10, 25, 24 },
				new float[] { 100, 100, 0.5f, 0.5f });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 20, new int[] { 23, 10, 0, 1, 14, 15, 28, 29, 19, 21 },
				new float[] { 100, 100, 10, 10, 0.1f, 0.1f, 0.1f, 0.1f, 10, 1 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 15, 0, 4, 12, 16, 21 },
				new float[] { -0.1f, 60, 60, 0.2f, 300, 1 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 15, 3, 12, 14, 21 },
				new float[] { -0.15f, 100, 0.35f, 0.3f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 6, 15, 0, 1, 47, 21 },
				new float[] { -100, -0.25f, 60, 60, 0.05f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 23, 6, 0, 14, 4, 18, 32, 21 },
				new float[] { 500, 50, 25, 0.3f, 30, 0.2f, 50, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 23, 6, 15, 21 },
				new float[] { 1200, 120, 0.2f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 60, new int[] { 10, 22, 11, 1, 31, 21 },
				new float[] { 3000, 0.15f, 120, 60, 500, 3 });

		// The next entry repeats these ten ids and appends 31 with 6000. Its shared values are
		// larger, for example 1000 becoming 2000 and 100 becoming 180.
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 100, new int[] { 23, 10, 0, 1, 14, 3, 4, 29, 47, 21 },
				new float[] { 1000, 1000, 100, 100, 1, 40, 40, 0.5f, 0.1f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Cloak, 120, new int[] { 23, 10, 0, 1, 14, 3, 4, 29, 47, 21, 31 },
				new float[] { 2000, 2000, 180, 180, 1.2f, 60, 60, 0.8f, 0.15f, 10, 6000 });

		// The first six ids here are also the first six of the two CookingKnife entries that
		// follow. Those two share all nine ids, and their first value goes from 3000 to 8000.
		M3EBaublesBasic.registerEffect(ManaItemType.CookingKnife, 80, new int[] { 23, 10, 20, 11, 15, 18 },
				new float[] { 3000, 3000, 100, 100, 0.05f, 0.2f });
		M3EBaublesBasic.registerEffect(ManaItemType.CookingKnife, 80, new int[] { 23, 10, 20, 11, 15, 18, 29, 28, 47 },
				new float[] { 3000, 3000, 50, 50, 0.03f, 0.1f, 0.2f, 0.2f, 0.05f });
		M3EBaublesBasic.registerEffect(ManaItemType.CookingKnife, 100,
				new int[] { 23, 10, 20, 11, 15, 18, 29, 28, 47 },
				new float[] { 8000, 8000, 200, 200, 0.08f, 0.3f, 0.5f, 0.5f, 0.05f });

		// Three Tattoo entries carry no effects, each passing the shared empty arrays. Only their
		// int arguments differ: 100, 100 and 80.
		M3EBaublesBasic.registerEffect(ManaItemType.Tattoo, 100, EMPTY_EFFECT_IDS, EMPTY_EFFECT_VALUES);
		M3EBaublesBasic.registerEffect(ManaItemType.Tattoo, 100, EMPTY_EFFECT_IDS, EMPTY_EFFECT_VALUES);
		M3EBaublesBasic.registerEffect(ManaItemType.Tattoo, 80, EMPTY_EFFECT_IDS, EMPTY_EFFECT_VALUES);
		// The only Tattoo entry with effects pairs ten ids with ten values, starting 300 beside
		// 23.
		M3EBaublesBasic.registerEffect(ManaItemType.Tattoo, 60, new int[] { 23, 1, 0, 3, 4, 14, 19, 18, 15, 21 },
				new float[] { 300, 20, 20, 15, 15, 0.15f, 15, 0.1f, 0.05f, 5 });

		// The single Scarf entry, with six ids and six values.
		M3EBaublesBasic.registerEffect(ManaItemType.Scarf, 45, new int[] { 23, 6, 0, 1, 20, 21 },
				new float[] { 1500, 40, 40, 40, 30, 2 });

		// The Ring int arguments rise through 1, 5, 10, 15, 20, 20 and 70 in source order. This
		// first Ring entry is the single pair 17 with 200.
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 1, new int[] { 17 }, new float[] { 200 });
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 5, new int[] { 23, 0, 22, 21 },
				new float[] { 500, 20, 0.05f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 10, new int[] { 23, 1, 15, 21 },
				new float[] { 500, 20, 0.03f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 15, new int[] { 23, 20, 4, 21 },
				new float[] { 500, 100, 20, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 20, new int[] { 23, 10, 11, 3, 21 },
				new float[] { 500, 500, 100, 20, 3 });
		// Eleven ids with eleven values, from 1000 down to the trailing 4 beside id 21.
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 20, new int[] { 23, 10, 20, 11, 0, 1, 3, 4, 22, 15, 21 },
				new float[] { 1000, 500, 100, 100, 30, 30, 20, 20, 0.05f, 0.03f, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Ring, 70, new int[] { 23, 6, 0, 1, 14, 21 },
				new float[] { 1000, 30, 30, 30, 0.3f, 5 });

		// Three Pet_items entries at 105, 120 and 100. Only the second includes id 63, paired with
		// 30.
		M3EBaublesBasic.registerEffect(ManaItemType.Pet_items, 105, new int[] { 0, 1, 14, 21 },
				new float[] { 35, 35, 0.35f, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pet_items, 120, new int[] { 6, 63, 14, 15, 21 },
				new float[] { 75, 30, 0.5f, 0.05f, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pet_items, 100, new int[] { 1, 0, 3, 4, 14, 22, 21 },
				new float[] { 15, 15, 15, 15, 0.15f, 0.1f, 3 });

		// Gloves opens at 120 and then drops to 25 and 35, so order here follows the source, not
		// the int argument. The first value, -10 beside 19, is negative.
		M3EBaublesBasic.registerEffect(ManaItemType.Gloves, 120, new int[] { 19, 23, 10, 1, 0, 3, 14, 47, 21 },
				new float[] { -10, 1200, 1200, 50, 50, 30, 0.5f, 0.08f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Gloves, 25, new int[] { 1, 0, 3, 4, 21 },
				new float[] { 10, 10, 10, 10, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Gloves, 35, new int[] { 1, 0, 3, 4, 21 },
				new float[] { 12, 12, 15, 15, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Gloves, 35, new int[] { 15, 1, 0, 3, 21 },
				new float[] { -0.05f, 15, 15, 25, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Gloves, 35, new int[] { 6, 1, 0, 4, 21 },
				new float[] { 20, 10, 10, 30, 2 });

		// Pearl entries vary widely. The next call passes seventeen ids with seventeen values, the
		// most of any Pearl entry.
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 100, new int[] { 15, 10, 16, 0, 1, 19, 47, 21 },
				new float[] { -0.2f, 2000, 2000, 30, 30, 30, 0.15f, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 100,
				new int[] { 23, 10, 1, 0, 20, 11, 4, 3, 22, 15, 14, 12, 19, 28, 29, 47, 21 },
				new float[] { 600, 600, 30, 30, 20, 20, 15, 15, 0.05f, 0.05f, 0.15f, 0.15f, 15, 0.15f, 0.15f, 0.05f,
						5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 55, new int[] { 3, 4, 23, 10, 1, 0, 19, 21 },
				new float[] { -20, -20, 600, 600, 40, 40, 20, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 110, new int[] { 23, 10, 1, 0, 14, 19, 47, 21 },
				new float[] { 1600, 1600, 60, 60, 0.4f, 40, 0.05f, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 120, new int[] { 10, 23, 43, 64, 19, 29, 30, 21 },
				new float[] { 3000, 3000, 3000, 30, 30, 0.3f, 0.3f, 10 });
		// Thirteen ids with thirteen values built from repeated sevens. The first value, 777777,
		// is below 2^24, so it survives the widening to float exactly.
		M3EBaublesBasic.registerEffect(ManaItemType.Pearl, 100,
				new int[] { 46, 23, 10, 1, 0, 14, 19, 29, 15, 18, 30, 47, 21 }, new float[] { 777777, 7777, 7777, 77,
						77, 0.77f, 77, 0.77f, 0.07f, 0.07f, 0.07f, 0.07f, 7 });

		// The single Needle entry pairs 32 with 100 and ids 19, 29, 30, 28 with 10, 0.1f, 0.1f,
		// 0.1f.
		M3EBaublesBasic.registerEffect(ManaItemType.Needle, 50, new int[] { 32, 19, 29, 30, 28 },
				new float[] { 100, 10, 0.1f, 0.1f, 0.1f });

		// The single Necklace entry starts with a negative value, -150 beside id 6.
		M3EBaublesBasic.registerEffect(ManaItemType.Necklace, 95, new int[] { 6, 1, 0, 47, 21 },
				new float[] { -150, 250, 250, 0.1f, 10 });

		// The first two Shoulder entries share the ids {1, 0, 14, 21}. At 35, 10 rises to 12 and
		// 0.05f to 0.1f.
		M3EBaublesBasic.registerEffect(ManaItemType.Shoulder, 25, new int[] { 1, 0, 14, 21 },
				new float[] { 10, 10, 0.05f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Shoulder, 35, new int[] { 1, 0, 14, 21 },
				new float[] { 12, 12, 0.1f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Shoulder, 35, new int[] { 18, 1, 0, 14, 21 },
				new float[] { -0.08f, 12, 12, 0.15f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Shoulder, 35, new int[] { 6, 1, 0, 18, 21 },
				new float[] { 20, 10, 10, 0.1f, 2 });

		// The first two Wrist entries share the ids {6, 0, 1, 21}. At 35 their values rise from
		// {20, 10, 10, 2} to {25, 12, 12, 2}.
		M3EBaublesBasic.registerEffect(ManaItemType.Wrist, 25, new int[] { 6, 0, 1, 21 },
				new float[] { 20, 10, 10, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Wrist, 35, new int[] { 6, 0, 1, 21 },
				new float[] { 25, 12, 12, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Wrist, 35, new int[] { 4, 0, 1, 14, 21 },
				new float[] { -20, 12, 12, 0.15f, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Wrist, 35, new int[] { 6, 0, 1, 15, 21 },
				new float[] { 25, 7, 7, 0.05f, 2 });

		// Uses the registerEffect overload that takes IMagicEffect arguments: eight here, then six
		// and four in later calls. Each getEff call builds one typed effect, so there is no pair
		// of parallel arrays whose indices could come out of line.
		M3EBaublesBasic.registerEffect(ManaItemType.Mirror, 100, getEff(MagicItemType.magicDefense, 150),
				getEff(MagicItemType.HP, 3000), getEff(MagicItemType.manaMax, 3000),
				getEff(MagicItemType.magicAttack, 50), getEff(MagicItemType.physicalAttack, 50),
				getEff(MagicItemType.attackMultiplier, 0.5f), getEff(MagicItemType.defenseMultiplier, 0.1f),
				getEff(MagicItemType.penetrate, 7));

		// The second Mirror entry returns to the array form, with eight ids and eight values
		// starting -150.
		M3EBaublesBasic.registerEffect(ManaItemType.Mirror, 100, new int[] { 6, 23, 10, 1, 0, 14, 47, 21 },
				new float[] { -150, 3000, 3000, 100, 100, 1, 0.1f, 10 });
		// Six IMagicEffect arguments at 70. Whole numbers such as 2000 are widened to float when
		// they are passed to getEff.
		M3EBaublesBasic.registerEffect(ManaItemType.Mirror, 70, getEff(MagicItemType.magicDefense, 60),
				getEff(MagicItemType.HP, 2000), getEff(MagicItemType.magicAttack, 15),
				getEff(MagicItemType.physicalAttack, 15), getEff(MagicItemType.attackMultiplier, 0.2f),
				getEff(MagicItemType.penetrate, 3));

		// Medal entries run at 40, 70 and 1. The last pairs {6, 15, 28, 19} with {-100, -0.35f, 1,
		// 100}.
		M3EBaublesBasic.registerEffect(ManaItemType.Medal, 40, new int[] { 29, 26, 21 },
				new float[] { 0.3f, 0.4f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Medal, 70, new int[] { 19, 3, 4, 6, 20, 15, 21 },
				new float[] { -30, -30, -30, 120, 120, 0.15f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Medal, 1, new int[] { 6, 15, 28, 19 },
				new float[] { -100, -0.35f, 1, 100 });

		// KitchenKnife's first two entries both use 80. The third, at 100, has ten ids and doubles
		// the leading 1000, 1000 to 2000, 2000.
		M3EBaublesBasic.registerEffect(ManaItemType.KitchenKnife, 80, new int[] { 23, 10, 0, 1, 15, 21 },
				new float[] { 1000, 1000, 50, 50, 0.03f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.KitchenKnife, 80, new int[] { 0, 1, 21 },
				new float[] { 70, 70, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.KitchenKnife, 100,
				new int[] { 23, 10, 0, 1, 20, 11, 15, 29, 47, 21 },
				new float[] { 2000, 2000, 100, 100, 100, 100, 0.05f, 0.5f, 0.05f, 7 });

		// The Hairpin entries at 115 and 120 share the ids {10, 14, 0, 1, 47, 21}. The later one
		// raises 0.5f to 1 and 8 to 12.
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 55, new int[] { 23, 6, 20, 18, 21 },
				new float[] { 1000, 20, 20, 0.4f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 65, new int[] { 6, 14, 0, 1, 15, 21 },
				new float[] { -60, 0.3f, 30, 30, 0.05f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 115, new int[] { 10, 14, 0, 1, 47, 21 },
				new float[] { 3000, 0.5f, 30, 30, 0.05f, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 120, new int[] { 10, 14, 0, 1, 47, 21 },
				new float[] { 3000, 1, 50, 50, 0.12f, 12 });

		// After the 120 entry, Hairpin continues at 80 and then 30, so these later entries are
		// passed after the higher ones.
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 80, new int[] { 6, 23, 64, 21 },
				new float[] { 40, 600, 25, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Hairpin, 30, new int[] { 23, 14, 4, 19, 21 },
				new float[] { 200, 0.1f, 10, 15, 2 });

		// Three Glasses entries at 40, 60 and 100. The first value goes from -0.05f to -0.1f, and
		// the third entry starts with positive 0.3f beside 14.
		M3EBaublesBasic.registerEffect(ManaItemType.Glasses, 40, new int[] { 22, 28, 3, 21 },
				new float[] { -0.05f, 0.1f, 10, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Glasses, 60, new int[] { 22, 28, 3, 4, 21 },
				new float[] { -0.1f, 0.2f, 20, 20, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Glasses, 100, new int[] { 14, 19, 28, 3, 4, 26, 21 },
				new float[] { 0.3f, 30, 0.3f, 30, 30, 1, 5 });

		// Forging is a clean ladder: ids {6, 0, 1} with values 20/8/8, 40/15/15, 60/25/25 and
		// 100/40/40 at 5, 30, 60 and 100. At 120 it adds 15, 47 and 21.
		M3EBaublesBasic.registerEffect(ManaItemType.Forging, 5, new int[] { 6, 0, 1 }, new float[] { 20, 8, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Forging, 30, new int[] { 6, 0, 1 }, new float[] { 40, 15, 15 });
		M3EBaublesBasic.registerEffect(ManaItemType.Forging, 60, new int[] { 6, 0, 1 }, new float[] { 60, 25, 25 });
		M3EBaublesBasic.registerEffect(ManaItemType.Forging, 100, new int[] { 6, 0, 1 }, new float[] { 100, 40, 40 });
		M3EBaublesBasic.registerEffect(ManaItemType.Forging, 120, new int[] { 6, 0, 1, 15, 47, 21 },
				new float[] { 150, 60, 60, 0.05f, 0.05f, 5 });

		// Two Earring entries. The first starts at -120 beside 6, and the second uses id 64 with
		// 25.
		M3EBaublesBasic.registerEffect(ManaItemType.Earring, 120, new int[] { 6, 0, 1, 14, 12, 47, 21 },
				new float[] { -120, 60, 60, 0.6f, 0.6f, 0.1f, 10 });
		M3EBaublesBasic.registerEffect(ManaItemType.Earring, 80, new int[] { 64, 3, 4, 22, 21 },
				new float[] { 25, 25, 25, 0.1f, 6 });

		// This Core entry ends with id 51 and value 0.5f rather than 21.
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 80, new int[] { 10, 1, 0, 22, 51 },
				new float[] { 1000, 30, 30, 0.3f, 0.5f });
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 80, new int[] { 23, 10, 1, 0, 14, 3, 4, 21 },
				new float[] { 500, 500, 45, 45, 0.3f, 20, 20, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 80, new int[] { 23, 10, 1, 0, 14, 21 },
				new float[] { 1000, 1000, 45, 45, 0.3f, 3 });

		// Core entries at 100 hold the largest magnitudes in this group, such as 50000 here and
		// -8000 and 30000 two entries later.
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 100, new int[] { 4, 10, 1, 0, 22, 11, 26, 47, 21 },
				new float[] { -300, 50000, 120, 120, 0.3f, 300, 2, 0.08f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 100, new int[] { 6, 15, 0, 1, 12, 14, 47, 26, 21 },
				new float[] { -300, -0.25f, 200, 200, 1, 1, 0.25f, 2, 15 });
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 100, new int[] { 10, 23, 6, 18, 20, 15, 26, 27, 21 },
				new float[] { -8000, 30000, 100, 2, 8000, 0.4f, 2, 2, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 100, new int[] { 1, 0, 23, 6, 15, 22, 11, 26, 32, 21 },
				new float[] { -300, -300, 5000, 1000, 0.25f, 0.3f, 300, 2, 800, 7 });

		// A Core entry at 30 with eight ids and eight values, from 0.66f up to 166666.
		M3EBaublesBasic.registerEffect(ManaItemType.Core, 30, new int[] { 28, 19, 29, 27, 43, 44, 45, 46 },
				new float[] { 0.66f, 66, 0.66f, 0.66f, 6666, 6666, 6666, 166666 });

		// Special entries cover the widest range of int arguments, from 5 to 120. This one is the
		// smallest: {1, 0} with {8, 8}.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 5, new int[] { 1, 0 }, new float[] { 8, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 20, new int[] { 23, 10, 1, 0, 16 },
				new float[] { 500, 500, 25, 25, 120 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 25, new int[] { 28, 14, 26 },
				new float[] { 0.3f, 0.3f, 0.5f });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 40, new int[] { 6, 1, 0, 21 },
				new float[] { -40, 25, 25, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 40, new int[] { 1, 0, 21 }, new float[] { 15, 15, 2 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 65, new int[] { 6, 1, 0, 14, 21 },
				new float[] { -80, 60, 60, 0.3f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 50, new int[] { 23, 1, 0, 6, 47 },
				new float[] { 1500, 20, 20, 60, 0.07f });
		// A one-id Special entry, 32 with 500, matching the single-id form used for Antiquities
		// and Belt.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 60, new int[] { 32 }, new float[] { 500 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 50, new int[] { 11, 6, 22 }, new float[] { 100, 80, 0.2f });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 30, new int[] { 23, 6, 18, 19, 26, 21 },
				new float[] { 1000, 60, 0.25f, 40, 0.3f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 65, new int[] { 6, 10, 1, 0, 14, 21 },
				new float[] { -120, 3000, 50, 50, 0.4f, 5 });

		// Six ids with no trailing 21. The values {15, 15, 0.3f, 0.3f, 30, 0.2f} pair with {0, 1,
		// 28, 29, 19, 14}.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 60, new int[] { 0, 1, 28, 29, 19, 14 },
				new float[] { 15, 15, 0.3f, 0.3f, 30, 0.2f });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 70, new int[] { 23, 14, 0, 1, 19, 21 },
				new float[] { 1500, 0.3f, 50, 50, 50, 8 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 90, new int[] { 14, 19, 21 }, new float[] { 0.5f, 50, 12 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 100, new int[] { 10, 0, 12, 21 },
				new float[] { 1000, 60, 0.3f, 10 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 23, 0, 14, 3, 18, 22, 21 },
				new float[] { 1000, 40, 0.3f, 15, 0.3f, 0.08f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 70, new int[] { 0, 1, 29, 21 },
				new float[] { 30, 30, 1, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 100, new int[] { 6, 19, 29, 47, 21 },
				new float[] { -200, -50, -0.5f, 0.2f, 12 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 3, 1, 14, 26, 12, 21 },
				new float[] { -40, 40, 0.2f, 0.2f, 0.2f, 3 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 6, 0, 1, 14, 20, 11, 21 },
				new float[] { -80, 40, 40, 0.2f, 40, 20, 4 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 10, 14, 22, 15, 43, 21 },
				new float[] { 4000, 0.4f, 0.1f, 0.1f, 2000, 5 });
		// Three of nine values are negative, -2000, -0.25f and -100, beside ids 10, 15 and 6.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 10, 15, 6, 0, 1, 3, 14, 47, 21 },
				new float[] { -2000, -0.25f, -100, 80, 80, 50, 0.5f, 0.05f, 10 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 90, new int[] { 23, 10, 0, 3, 4, 29, 21 },
				new float[] { 1000, 1000, 50, 15, 15, 0.2f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 90, new int[] { 10, 1, 15, 29, 21 },
				new float[] { 2000, 40, 0.1f, 0.2f, 5 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 90, new int[] { 23, 0, 22, 29, 21 },
				new float[] { 2000, 40, 0.1f, 0.2f, 5 });

		M3EBaublesBasic.registerEffect(ManaItemType.Special, 90, new int[] { 15, 19, 28, 29, 32 },
				new float[] { -0.25f, 50, 0.5f, 0.5f, 50 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 100, new int[] { 6, 0, 1, 14, 3, 22, 21 },
				new float[] { -160, 120, 120, 0.5f, 30, 0.1f, 7 });
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 80, new int[] { 23, 10, 0, 1, 12, 21 },
				new float[] { 500, 500, 45, 45, 0.2f, 5 });
		// Special's IMagicEffect form passes four effects, three of them at 150 and penetrate at
		// 5.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 100, getEff(MagicItemType.magicDefense, 150),
				getEff(MagicItemType.physicalAttack, 150), getEff(MagicItemType.magicAttack, 150),
				getEff(MagicItemType.penetrate, 5));
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 110, new int[] { 23, 6, 47, 21 },
				new float[] { 5000, 200, 0.15f, 5 });
		// The longest entry in the file: nineteen ids with nineteen values, ending with 8 beside
		// id 21.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 120,
				new int[] { 23, 10, 20, 11, 6, 0, 1, 14, 3, 4, 22, 18, 15, 47, 19, 29, 28, 30, 21 },
				new float[] { 2000, 2000, 200, 200, 100, 80, 80, 0.5f, 50, 50, 0.1f, 0.08f, 0.08f, 0.08f, 50, 0.5f,
						0.5f, 0.1f, 8 });
		// The last basic entry. When the static block finishes after it, every suit and bauble
		// entry has been recorded.
		M3EBaublesBasic.registerEffect(ManaItemType.Special, 100, new int[] { 10, 0, 1, 14, 29, 15, 22, 21 },
				new float[] { 1600, 60, 60, 0.6f, 0.5f, 0.08f, 0.08f, 5 });

	}

	/**
	 * Runs the three registration steps in order. Calling this static method triggers class
	 * initialization, so the static block has completed before this body starts. The block runs
	 * only once, while every call to register() repeats all three steps.
	 */
	public static void register() {
		// Suits are registered first, from the suit effects already recorded by the static block.
		M3EBaublesSuit.registerAllSuit();
		// Basic baubles are registered next, after every registerEffect call in the static block
		// has completed.
		M3EBaublesBasic.registerAllBaubles();
		// The medal tab comes last. Reading the static field tab_medal also initializes TabMedal
		// if that has not happened yet.
		TabMedal.tab_medal.register();
	}

	/**
	 * Wraps a MagicItemType and a value in a new IMagicEffect, so each call yields a distinct
	 * object. An int argument is widened, so getEff(MagicItemType.penetrate, 7) passes 7.0f.
	 */
	private static IMagicEffect getEff(MagicItemType type, float value) {
		return new IMagicEffect(type, value);
	}

}
