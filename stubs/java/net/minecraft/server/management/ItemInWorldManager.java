// Stand-in for Minecraft 1.7.10's ItemInWorldManager, written from this project's calls.
package net.minecraft.server.management;

import net.minecraft.world.World;

public class ItemInWorldManager {
    public World field_73092_a;

    public ItemInWorldManager(World world) {
        field_73092_a = world;
    }
}
