// Stand-in for Applied Energistics 2's DimensionalCoord, written from this project's calls.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DimensionalCoord {
    public final World w;
    public final int x, y, z;

    public DimensionalCoord(TileEntity te) {
        w = te.func_145831_w();
        x = te.field_145851_c;
        y = te.field_145848_d;
        z = te.field_145849_e;
    }

    public World getWorld() {
        return w;
    }
}
