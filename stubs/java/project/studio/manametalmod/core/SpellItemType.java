// Stand-in for manametalmod's SpellItemType (the item each type stands for is kept in `item`), written from this project's calls.
package project.studio.manametalmod.core;

import net.minecraft.item.Item;

public enum SpellItemType {
    MagicStone;

    public Item item;
}
