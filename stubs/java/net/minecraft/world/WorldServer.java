// Stand-in for Minecraft 1.7.10's WorldServer (registers itself with DimensionManager), written from this project's calls.
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    private final MinecraftServer field_73061_a;

    /**
     * Forge's constructor takes a save handler, world name, settings and profiler, not a provider;
     * here the save handler is set later through setSaveHandler.
     */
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

    /** Sends a particle packet to every player within 16 blocks. */
    public void func_147487_a(String name, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        S2APacketParticles packet = new S2APacketParticles(name, (float) x, (float) y, (float) z, (float) dx, (float) dy, (float) dz, (float) speed, count);
        for (EntityPlayer p : field_73010_i) {
            if (p instanceof EntityPlayerMP mp && p.func_70092_e(x, y, z) <= 256.0D) mp.field_71135_a.func_147359_a(packet);
        }
    }

    public void setSaveHandler(net.minecraft.world.storage.ISaveHandler h) {
        field_73019_z = h;
    }
}
