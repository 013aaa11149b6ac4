// Stand-in for Botania's TileRuneAltar, written from this project's calls.
package vazkii.botania.common.block.tile;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileRuneAltar extends TileEntity {
    public ItemStack[] inventory = new ItemStack[16];

    /**
     * Unlike Botania's altar, wanding never crafts a rune here; it only drops the held items and
     * clears their slots.
     */
    public void onWanded(EntityPlayer player, ItemStack wand) {
        World world = field_145850_b;
        if (world.field_72995_K) return;
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] == null) continue;
            EntityItem item = new EntityItem(world, field_145851_c + 0.5, field_145848_d + 1.5, field_145849_e + 0.5, inventory[i]);
            world.func_72838_d(item);
            inventory[i] = null;
        }
    }
}
