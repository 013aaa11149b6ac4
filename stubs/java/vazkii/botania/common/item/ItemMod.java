// Stand-in for Botania's ItemMod, written from this project's calls.
package vazkii.botania.common.item;

import net.minecraft.item.Item;

public class ItemMod extends Item {
}
