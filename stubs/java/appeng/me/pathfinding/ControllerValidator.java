// Stand-in for Applied Energistics 2's ControllerValidator, written from this project's calls.
package appeng.me.pathfinding;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import net.minecraft.tileentity.TileEntity;

public class ControllerValidator {
    public boolean isValid = true;
    public int found = 0;
    private int minX, minY, minZ, maxX, maxY, maxZ;

    public ControllerValidator(int x, int y, int z) {
        minX = maxX = x;
        minY = maxY = y;
        minZ = maxZ = z;
    }

    public boolean visitNode(IGridNode n) {
        IGridHost host = n.getMachine();
        // Any tile entity host counts here, whereas Applied Energistics 2 only measures controller
        // blocks.
        if (isValid && host instanceof TileEntity) {
            TileEntity te = (TileEntity) host;
            minX = Math.min(te.field_145851_c, minX);
            maxX = Math.max(te.field_145851_c, maxX);
            minY = Math.min(te.field_145848_d, minY);
            maxY = Math.max(te.field_145848_d, maxY);
            minZ = Math.min(te.field_145849_e, minZ);
            maxZ = Math.max(te.field_145849_e, maxZ);
            if (maxX - minX < 7 && maxY - minY < 7 && maxZ - minZ < 7) {
                found++;
                return true;
            }
            isValid = false;
        }
        return false;
    }
}
