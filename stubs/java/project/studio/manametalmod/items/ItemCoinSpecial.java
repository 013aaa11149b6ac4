// Stand-in for manametalmod's ItemCoinSpecial and its CoinTypes, written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.item.Item;

public class ItemCoinSpecial extends Item {
    public enum CoinTypes { Boss, Dungeon, Festival, Guild }

    public ItemCoinSpecial() {
        func_77627_a(true);
    }
}
