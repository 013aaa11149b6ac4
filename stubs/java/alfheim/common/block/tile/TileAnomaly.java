// Stand-in for Alfheim's TileAnomaly, written from this project's calls.
package alfheim.common.block.tile;

import net.minecraft.tileentity.TileEntity;

public class TileAnomaly extends TileEntity {
    public String subTileName = "";

    public String getSubTileName() {
        return subTileName;
    }
}
