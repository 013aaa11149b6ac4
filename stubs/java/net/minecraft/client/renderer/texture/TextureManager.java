// Stand-in for Minecraft 1.7.10's TextureManager (remembers the last bound texture), written from this project's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation r) {
        bound = r;
    }
}
