// Stand-in for Minecraft 1.7.10's S2APacketParticles, written from this project's calls. Only the particle name is kept.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2APacketParticles extends Packet {
    private final String field_149236_a;

    public S2APacketParticles(String name, float x, float y, float z, float dx, float dy, float dz, float speed, int count) {
        field_149236_a = name;
    }

    public String func_149228_c() {
        return field_149236_a;
    }
}
