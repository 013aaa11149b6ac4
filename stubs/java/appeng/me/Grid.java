// Stand-in for Applied Energistics 2's Grid, written from this project's calls.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridCache;
import appeng.api.networking.IGridNode;
import appeng.api.networking.events.MENetworkEvent;
import appeng.api.networking.storage.IStorageGrid;
import appeng.me.cache.GridStorageCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Grid implements IGrid {
    public final IGridNode pivot;
    public final Map<Class<?>, IGridCache> caches = new HashMap<>();
    public final List<MENetworkEvent> events = new ArrayList<>();

    public Grid(IGridNode pivot) {
        this.pivot = pivot;
        caches.put(IStorageGrid.class, new GridStorageCache());
    }

    @SuppressWarnings("unchecked")
    public <C extends IGridCache> C getCache(Class<? extends IGridCache> iface) {
        return (C) caches.get(iface);
    }

    /**
     * Only records the event in events, unlike AE2's Grid, which dispatches it to handlers.
     */
    public MENetworkEvent postEvent(MENetworkEvent ev) {
        events.add(ev);
        return ev;
    }
}
