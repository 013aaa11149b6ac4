// Stand-in for LWJGL 2's GL11 (no GL context here: calls do nothing), written from this project's calls.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 3042;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_DEPTH_TEST = 2929;

    public static void glEnable(int cap) {
    }

    public static void glBlendFunc(int s, int d) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }
}
