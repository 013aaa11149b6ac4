// Stand-in for Minecraft 1.7.10's TextureUtil (no GL upload here), written from this project's calls.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
    public static void func_147955_a(int[][] data, int w, int h, int x, int y, boolean blur, boolean clamp) {
    }
}
