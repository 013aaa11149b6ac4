// Stand-in for Alfheim's WorldProviderHelheim, written from this project's calls.
package alfheim.common.world.dim.helheim;

import alfheim.common.core.handler.AlfheimConfigHandler;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class WorldProviderHelheim {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void onInteract(PlayerInteractEvent event) {
            if (event.entityPlayer.field_70170_p.field_73011_w.field_76574_g == AlfheimConfigHandler.INSTANCE.getDimensionIDHelheim()) event.setCanceled(true);
        }
    }
}
