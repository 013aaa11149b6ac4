// Stand-in for Botania's ICoordBoundItem, written from this project's calls.
package vazkii.botania.api.wand;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;

public interface ICoordBoundItem {
    ChunkCoordinates getBinding(ItemStack stack);
}
