// Stand-in for manametalmod's DarkMagicCore (dark-magic blocks), written from this project's calls.
package project.studio.manametalmod.dark_magic;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import project.studio.manametalmod.items.MMMItems;

public class DarkMagicCore {
    public static final Block BlockTileEntityDarkMains = MMMItems.block(new Block(Material.field_151576_e) {}, "BlockTileEntityDarkMains");
}
