// Stand-in for Minecraft 1.7.10's NetworkManager, written from this project's calls.
package net.minecraft.network;

public class NetworkManager {
}
