// Stand-in for Thaumcraft 4's ThaumcraftApi (the infusion recipe list), written from what the infusion matrix needs.
package thaumcraft.api;

import java.util.ArrayList;
import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.InfusionRecipe;

public class ThaumcraftApi {
    public static final ArrayList<Object> craftingRecipes = new ArrayList<>();

    public static InfusionRecipe addInfusionCraftingRecipe(String research, ItemStack result, int instability, AspectList aspects, ItemStack input, ItemStack[] recipe) {
        InfusionRecipe r = new InfusionRecipe(research, result, instability, aspects, input, recipe);
        craftingRecipes.add(r);
        return r;
    }
}
