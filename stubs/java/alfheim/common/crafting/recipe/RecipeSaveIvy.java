// Stand-in for Alfheim's RecipeSaveIvy, written from this project's calls.
package alfheim.common.crafting.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import vazkii.botania.common.crafting.recipe.KeepIvyRecipe;

public class RecipeSaveIvy implements IRecipe {
    public static final String TAG_SAVE = "alfheim.saveIvy";
    public final Item ivy;

    public RecipeSaveIvy(Item ivy) {
        this.ivy = ivy;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return KeepIvyRecipe.findTarget(inv, ivy, TAG_SAVE) != null;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return KeepIvyRecipe.craft(inv, ivy, TAG_SAVE);
    }

    public int func_77570_a() {
        return 10;
    }

    public ItemStack func_77571_b() {
        return null;
    }
}
