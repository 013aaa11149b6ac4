// Stand-in for Alfheim's TileVafthrudnirSoul, written from this project's calls.
package alfheim.common.block.tile;

import net.minecraft.tileentity.TileEntity;

public class TileVafthrudnirSoul extends TileEntity {
}
