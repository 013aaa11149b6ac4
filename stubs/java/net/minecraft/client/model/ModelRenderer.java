// Stand-in for Minecraft 1.7.10's ModelRenderer (keeps boxes and pose, draws nothing), written from this project's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    private int field_78803_o;
    private int field_78813_p;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_78795_f, field_78796_g;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<float[]> field_78804_l = new ArrayList<>();
    public List<ModelRenderer> field_78805_m;
    public int renderCount;

    public ModelRenderer(ModelBase model, int u, int v) {
        field_78801_a = model.field_78090_t;
        field_78799_b = model.field_78089_u;
        field_78803_o = u;
        field_78813_p = v;
        model.field_78092_r.add(this);
    }

    public ModelRenderer(ModelBase model) {
        this(model, 0, 0);
    }

    public ModelRenderer func_78787_b(int w, int h) {
        field_78801_a = w;
        field_78799_b = h;
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) {
        field_78804_l.add(new float[]{x, y, z, w, h, d, 0.0F});
        return this;
    }

    public void func_78790_a(float x, float y, float z, int w, int h, int d, float scale) {
        field_78804_l.add(new float[]{x, y, z, w, h, d, scale});
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /**
     * Draws nothing: it only counts calls in renderCount and visits the children, whereas
     * Minecraft compiles and calls a GL display list with this part's offset and rotations.
     */
    public void func_78785_a(float scale) {
        if (field_78807_k || !field_78806_j) return;
        ++renderCount;
        if (field_78805_m != null) for (ModelRenderer c : field_78805_m) c.func_78785_a(scale);
    }
}
