// Stand-in for MineTweaker 3's MineTweakerImplementationAPI, written from this project's calls.
package minetweaker;

import java.util.ArrayList;
import java.util.List;
import minetweaker.util.IEventHandler;

public class MineTweakerImplementationAPI {
    public static final List<IEventHandler<ReloadEvent>> postReload = new ArrayList<>();

    public static void onPostReload(IEventHandler<ReloadEvent> handler) {
        postReload.add(handler);
    }

    /**
     * Only fires the post-reload handlers; MineTweaker also reruns its scripts first.
     */
    public static void reload() {
        ReloadEvent event = new ReloadEvent();
        for (IEventHandler<ReloadEvent> h : new ArrayList<>(postReload)) h.handle(event);
    }

    public static class ReloadEvent {
    }
}
