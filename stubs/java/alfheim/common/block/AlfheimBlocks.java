// Stand-in for Alfheim's AlfheimBlocks (Kotlin object), written from this project's calls.
package alfheim.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * These blocks are never registered with GameRegistry, unlike Alfheim's blocks.
 */
public final class AlfheimBlocks {
    public static final AlfheimBlocks INSTANCE = new AlfheimBlocks();
    private final Block rainbowFlame = new Block(Material.field_151576_e) {}.func_149663_c("rainbowFlame");
    private final Block bifrost = new Block(Material.field_151576_e) {}.func_149663_c("bifrost");

    private AlfheimBlocks() {
    }

    public Block getRainbowFlame() {
        return rainbowFlame;
    }

    public Block getBifrost() {
        return bifrost;
    }
}
