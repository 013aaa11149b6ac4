// Stand-in for Minecraft 1.7.10's TextureAtlasSprite, written from this project's calls.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
    private final String field_110984_i;
    protected List field_110976_a = new ArrayList();
    protected int field_110975_c;
    protected int field_110974_d;
    protected int field_130223_c = 16;
    protected int field_130224_d = 16;
    protected int field_110973_g;

    protected TextureAtlasSprite(String name) {
        field_110984_i = name;
    }

    public void func_94219_l() {
    }

    public int func_94211_a() {
        return field_130223_c;
    }

    public int func_94216_b() {
        return field_130224_d;
    }

    /**
     * UVs span a fixed 0 to 1 and interpolate as value/16, ignoring the sprite's atlas position
     * that Minecraft uses.
     */
    public float func_94209_e() {
        return 0.0F;
    }

    public float func_94212_f() {
        return 1.0F;
    }

    public float func_94214_a(double u) {
        return (float) (u / 16.0D);
    }

    public float func_94206_g() {
        return 0.0F;
    }

    public float func_94210_h() {
        return 1.0F;
    }

    public float func_94207_b(double v) {
        return (float) (v / 16.0D);
    }

    public String func_94215_i() {
        return field_110984_i;
    }
}
