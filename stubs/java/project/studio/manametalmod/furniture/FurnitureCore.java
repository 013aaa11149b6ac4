// Stand-in for manametalmod's FurnitureCore (the block this project names), written from its calls.
package project.studio.manametalmod.furniture;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import project.studio.manametalmod.items.MMMItems;

public class FurnitureCore {
    public static final Block BlockFurnitureBasesLight = MMMItems.block(new Block(Material.field_151575_d) {
    }, "BlockFurnitureBasesLight");
}
