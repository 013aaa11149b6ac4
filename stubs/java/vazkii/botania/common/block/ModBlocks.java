// Stand-in for Botania's ModBlocks, written from this project's calls.
package vazkii.botania.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public final class ModBlocks {
    public static final Block livingrock = new Block(Material.field_151576_e) {}.func_149663_c("livingrock");
    public static final Block storage = new Block(Material.field_151573_f) {}.func_149663_c("storage");
}
