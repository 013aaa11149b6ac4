/*
 * Holds one shared instance of each seasonal item in static fields, built when the class is first
 * loaded. register() passes each instance to GameRegistry under the name returned by its
 * func_77658_a(). Adding an item needs both a field here and a line in register(); construction
 * alone does not register it.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import project.studio.manametalmod.utils.ToolCore;

public class SeasonRegister {
    public static Item book_of_penance = new PenanceBook();

    // p牧师
    public static Item angel_D8 = new ItemAngelD8();
    public static Item treasure_bowl = new ItemTreasureBowl();
    public static Item requiem_for_the_holy_spirit = new ItemRequiem();
    public static Item PeeringLight = new ItemPeeringLight();

    // 海洋魔法
    public static Item TideCore = new ItemTideCore();

    // 射击训练
    public static Item arrowone = new ItemArrowone();

    public static Item ToolNPCRemove = new ToolNPCRemove();
    public static Item ToolBlockRemove = new ToolBlockRemove();
    public static Item Eucharist = new Eucharist();
    public static Item HolyBlessingCookies = new HolyBlessingCookies();
    public static Item AdminBlessings = new AdminBlessings();
    public static Item NightFeast = new NightFeast();
    public static Item FullMoonSnacJar = new FullMoonSnacJar();
    public static Item ShadowmoonIdol = new ShadowmoonIdol();
    public static Item MoonHiddenGem = new MoonHiddenGem();
    public static Item MoonShadowCrown = new MoonShadowCrown();
    public static Item StarryCanvas = new StarryCanvas();
    public static Item ShellDrink = new ShellDrink();
    public static Item ShadowBook = new ShadowBook();
    public static Item MedalofNatureGuardian = new MedalofNatureGuardian("MedalofNatureGuardian");
    public static Item NaturalistsEndlessPotion = new NaturalistsEndlessPotion();
    public static Item EvergreenEternalGourd = new EvergreenEternalGourd();
    public static Item ColorfulEasternStarGourd = new ColorfulEasternStarGourd("ColorfulEasternStarGourd");
    public static Item FlowerScepter = new FlowerScepter("FlowerScepter");
    /**
     * ToolCore.addToolMaterial builds the tool material during static initialization, before
     * register() runs. The material goes straight into the HolySword constructor together with its
     * name and 20.
     */
    public static Item HolySword = new HolySword(
            ToolCore.addToolMaterial("HolySword", 5, 1250, 1, 20, 30,
                    new ItemStack(Blocks.field_150483_bI)),
            "HolySword", 20);

    public static void register() {
        // All 26 fields are registered here, in an order unrelated to their declaration order.
        registerItem(NaturalistsEndlessPotion);
        registerItem(arrowone);
        registerItem(ToolBlockRemove);
        registerItem(ToolNPCRemove);
        registerItem(Eucharist);
        registerItem(HolyBlessingCookies);
        registerItem(AdminBlessings);
        registerItem(HolySword);
        registerItem(TideCore);
        registerItem(PeeringLight);
        registerItem(requiem_for_the_holy_spirit);
        registerItem(treasure_bowl);
        registerItem(book_of_penance);
        registerItem(angel_D8);
        registerItem(NightFeast);
        registerItem(FullMoonSnacJar);
        registerItem(ShadowmoonIdol);
        registerItem(MoonShadowCrown);
        registerItem(MoonHiddenGem);
        registerItem(StarryCanvas);
        registerItem(ShadowBook);
        registerItem(ShellDrink);
        registerItem(EvergreenEternalGourd);
        registerItem(ColorfulEasternStarGourd);
        registerItem(FlowerScepter);
        registerItem(MedalofNatureGuardian);
    }

    private static void registerItem(Item item) {
        // The name is read from each item through func_77658_a, so no name strings appear in this
        // class.
        GameRegistry.registerItem(item, item.func_77658_a());
    }
}
