// Stand-in for manametalmod's LootBossItem (a boss's item rewards), written from this project's calls.
package project.studio.manametalmod.loot;

import net.minecraft.item.ItemStack;

public class LootBossItem {
    public final ItemStack[] items;

    public LootBossItem(ItemStack... items) {
        this.items = items;
    }
}
