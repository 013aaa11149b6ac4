// Stand-in for manametalmod's LootHolyDeviceItem (one holy-device loot entry), written from this project's calls.
package project.studio.manametalmod.loot;

import net.minecraft.item.ItemStack;

public class LootHolyDeviceItem {
    public final ItemStack[] item;
    public final int minCount;
    public final int maxCount;
    public final float probability;
    public final boolean enableTreasure;
    public final boolean isGold;

    public LootHolyDeviceItem(ItemStack[] item, int minCount, int maxCount, float probability, boolean enableTreasure, boolean isGold) {
        this.item = item;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.probability = probability;
        this.enableTreasure = enableTreasure;
        this.isGold = isGold;
    }
}
