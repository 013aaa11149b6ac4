// Stand-in for Minecraft 1.7.10's IResourceManager, written from this project's calls.
package net.minecraft.client.resources;

public interface IResourceManager {
}
