// Stand-in for Botania's ModItems, written from this project's calls; BotaniaAPI's static init runs init().
package vazkii.botania.common.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

import vazkii.botania.common.crafting.recipe.KeepIvyRecipe;

/**
 * Registers only six items and one recipe, far fewer than Botania's ModItems.
 */
public final class ModItems {
    public static Item petal, rune, manaResource, quartz, keepIvy, manaMirror;

    static {
        init();
    }

    public static void init() {
        if (petal != null) return;
        petal = register(new ItemMod(), "petal");
        rune = register(new ItemMod(), "rune");
        manaResource = register(new ItemMod(), "manaResource");
        quartz = register(new ItemMod(), "quartz");
        keepIvy = register(new ItemMod(), "keepIvy");
        manaMirror = register(new ItemManaMirror(), "manaMirror");
        GameRegistry.addRecipe(new KeepIvyRecipe());
    }

    private static Item register(Item item, String name) {
        item.func_77655_b(name);
        GameRegistry.registerItem(item, name, "Botania");
        return item;
    }
}
