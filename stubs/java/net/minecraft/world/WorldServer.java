// Stand-in for Minecraft 1.7.10's WorldServer (registers itself with DimensionManager), written from this project's calls.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    private final MinecraftServer field_73061_a;

    public WorldServer(MinecraftServer server, WorldProvider provider, int dim) {
        super(provider, false);
        field_73061_a = server;
        provider.field_76574_g = dim;
        DimensionManager.setWorld(dim, this);
    }

    public WorldServer(MinecraftServer server, int dim) {
        this(server, new WorldProvider(), dim);
    }

    public MinecraftServer func_73046_m() {
        return field_73061_a;
    }

    public void setSaveHandler(net.minecraft.world.storage.ISaveHandler h) {
        field_73019_z = h;
    }
}
