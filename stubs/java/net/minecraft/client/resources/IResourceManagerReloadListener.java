// Stand-in for Minecraft 1.7.10's IResourceManagerReloadListener, written from this project's calls.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager manager);
}
