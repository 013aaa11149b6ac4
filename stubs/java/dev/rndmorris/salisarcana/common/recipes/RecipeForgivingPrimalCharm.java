// Stand-in for Salis Arcana's RecipeForgivingPrimalCharm (3x3 grid: gold ingots or nuggets in the corners, Thaumcraft shards elsewhere), written from this project's mixin.
package dev.rndmorris.salisarcana.common.recipes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import thaumcraft.common.config.ConfigItems;

public class RecipeForgivingPrimalCharm {
    private final int[] SLOT_GOLD = {0, 2, 6, 8};
    private final int[] SLOT_SHARD = {1, 3, 4, 5, 7};

    public boolean matches(IInventory inv, World world, EntityPlayer player) {
        if (inv.func_70302_i_() < 9) return false;
        for (int slot : SLOT_GOLD) {
            ItemStack stack = inv.func_70301_a(slot);
            if (stack == null) return false;
            Item item = stack.func_77973_b();
            if (item != Items.field_151043_k && item != Items.field_151074_bl) return false;
        }
        for (int slot : SLOT_SHARD) {
            ItemStack stack = inv.func_70301_a(slot);
            if (stack == null || stack.func_77973_b() != ConfigItems.itemShard) return false;
        }
        return true;
    }
}
