// Stand-in for Minecraft 1.7.10's FontRenderer (colour table; keeps the strings it is asked to draw), written from this project's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer implements IResourceManagerReloadListener {
    public int field_78288_b = 9;
    private int[] field_78285_g = new int[32];
    private final ResourceLocation field_111273_g;
    public final List<String> drawnStrings = new ArrayList<>();

    public FontRenderer(GameSettings settings, ResourceLocation font, TextureManager textures, boolean unicode) {
        field_111273_g = font;
        for (int i = 0; i < 32; ++i) {
            int j = (i >> 3 & 1) * 85;
            int k = (i >> 2 & 1) * 170 + j;
            int l = (i >> 1 & 1) * 170 + j;
            int m = (i & 1) * 170 + j;
            if (i == 6) k += 85;
            if (i >= 16) {
                k /= 4;
                l /= 4;
                m /= 4;
            }
            field_78285_g[i] = (k & 255) << 16 | (l & 255) << 8 | m & 255;
        }
    }

    public void func_110549_a(IResourceManager manager) {
    }

    public int func_78261_a(String s, int x, int y, int color) {
        return func_85187_a(s, x, y, color, true);
    }

    public int func_78276_b(String s, int x, int y, int color) {
        return func_85187_a(s, x, y, color, false);
    }

    public int func_85187_a(String s, int x, int y, int color, boolean shadow) {
        if (s == null) return 0;
        drawnStrings.add(s);
        return x + func_78256_a(s) + (shadow ? 1 : 0);
    }

    /**
     * Fixed widths: 4 for a space, 6 for anything else, instead of Minecraft's per-glyph widths.
     */
    public int func_78263_a(char c) {
        return c == ' ' ? 4 : 6;
    }

    public int func_78256_a(String s) {
        if (s == null) return 0;
        int w = 0;
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c == '\u00a7' && i + 1 < s.length()) ++i;
            else w += func_78263_a(c);
        }
        return w;
    }

    /**
     * Breaks only at spaces and carries no formatting codes to later lines, so a word wider than
     * width stays whole on its own line; Minecraft splits it and repeats colour codes.
     */
    public List<String> func_78271_c(String s, int width) {
        List<String> out = new ArrayList<>();
        for (String para : s.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && func_78256_a(next) > width) {
                    out.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            out.add(line.toString());
        }
        return out;
    }

    public void func_78279_b(String s, int x, int y, int width, int color) {
        for (String line : func_78271_c(s, width)) {
            func_78276_b(line, x, y, color);
            y += field_78288_b;
        }
    }
}
