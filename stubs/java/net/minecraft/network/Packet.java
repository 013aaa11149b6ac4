// Stand-in for Minecraft 1.7.10's Packet, written from this project's calls.
package net.minecraft.network;

public abstract class Packet {
}
