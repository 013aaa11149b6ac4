// Stand-in for Thaumcraft 4's InfusionRecipe (central item plus pedestal components, research-gated), written from what the infusion matrix needs.
package thaumcraft.api.crafting;

import java.util.ArrayList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.lib.research.ResearchManager;

public class InfusionRecipe {
    public final String research;
    public final ItemStack recipeOutput;
    public final int instability;
    public final AspectList aspects;
    public final ItemStack recipeInput;
    public final ItemStack[] components;

    public InfusionRecipe(String research, ItemStack output, int instability, AspectList aspects, ItemStack input, ItemStack[] components) {
        this.research = research;
        this.recipeOutput = output;
        this.instability = instability;
        this.aspects = aspects;
        this.recipeInput = input;
        this.components = components;
    }

    public boolean matches(ArrayList<ItemStack> input, ItemStack central, World world, EntityPlayer player) {
        if (research != null && !research.isEmpty()
                && (player == null || !ResearchManager.isResearchComplete(player.func_70005_c_(), research))) return false;
        if (!same(recipeInput, central) || input.size() != components.length) return false;
        ArrayList<ItemStack> left = new ArrayList<>(input);
        for (ItemStack c : components) {
            int i = 0;
            while (i < left.size() && !same(c, left.get(i))) i++;
            if (i == left.size()) return false;
            left.remove(i);
        }
        return true;
    }

    /**
     * Matching here checks only item and damage, with 32767 as a wildcard; Thaumcraft's own
     * infusion matching also weighs NBT tags and ore-dictionary equivalents.
     */
    private static boolean same(ItemStack want, ItemStack have) {
        return want != null && have != null && want.func_77973_b() == have.func_77973_b()
                && (want.func_77960_j() == 32767 || want.func_77960_j() == have.func_77960_j());
    }
}
