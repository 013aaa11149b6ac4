// Stand-in for manametalmod's LapudaCore (Lapuda items and blocks), written from this project's calls.
package project.studio.manametalmod.Lapuda;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import project.studio.manametalmod.items.MMMItems;

public class LapudaCore {
    public static final Block BlockBlueSkySteles = MMMItems.block(new Block(Material.field_151576_e) {}, "BlockBlueSkySteles");
    public static final Item ItemLapudaArtifacts = MMMItems.item(new Item(), "ItemLapudaArtifacts");
}
