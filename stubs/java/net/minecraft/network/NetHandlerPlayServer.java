// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer, written from this project's calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    public final MinecraftServer field_147367_d;
    public EntityPlayerMP field_147369_b;
    public final java.util.List<Packet> sentPackets = new java.util.ArrayList<>();

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        field_147367_d = server;
        field_147369_b = player;
    }

    /**
     * Packets are only recorded in sentPackets here; Minecraft's handler sends them over the
     * connection.
     */
    public void func_147359_a(Packet packet) {
        sentPackets.add(packet);
    }
}
