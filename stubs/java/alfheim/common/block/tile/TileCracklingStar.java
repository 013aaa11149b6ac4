// Stand-in for Alfheim's TileCracklingStar, written from this project's calls.
package alfheim.common.block.tile;

import net.minecraft.tileentity.TileEntity;

public class TileCracklingStar extends TileEntity {
    public int color = -1;

    public int getColor() {
        return color;
    }
}
