// Stand-in for Applied Energistics 2's IGridHost, written from this project's calls.
package appeng.api.networking;

import appeng.api.util.AECableType;
import net.minecraftforge.common.util.ForgeDirection;

public interface IGridHost {
    IGridNode getGridNode(ForgeDirection dir);

    AECableType getCableConnectionType(ForgeDirection dir);

    void securityBreak();
}
