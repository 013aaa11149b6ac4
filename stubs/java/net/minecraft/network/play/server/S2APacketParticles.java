// Stand-in for Minecraft 1.7.10's S2APacketParticles, written from this project's calls. It carries nothing, as no client reads it.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2APacketParticles extends Packet {
    public S2APacketParticles(String name, float x, float y, float z, float dx, float dy, float dz, float speed, int count) {
    }
}
