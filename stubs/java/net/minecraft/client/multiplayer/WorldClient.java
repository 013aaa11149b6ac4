// Stand-in for Minecraft 1.7.10's WorldClient, written from this project's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {
    public WorldClient(WorldProvider provider) {
        super(provider, true);
    }

    public WorldClient() {
        this(new WorldProvider());
    }
}
