// Stand-in for Applied Energistics 2's IGrid, written from this project's calls.
package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid {
    <C extends IGridCache> C getCache(Class<? extends IGridCache> iface);

    MENetworkEvent postEvent(MENetworkEvent ev);
}
