// Stand-in for Minecraft 1.7.10's ModelBiped, written from this project's calls.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float scale) {
        this(scale, 0.0F, 64, 32);
    }

    public ModelBiped(float scale, float yOffset, int texW, int texH) {
        field_78090_t = texW;
        field_78089_u = texH;
        field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale, 0.0F, yOffset, 0.0F);
        field_78114_d = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F, 0.0F, yOffset, 0.0F);
        field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, scale, 0.0F, yOffset, 0.0F);
        field_78112_f = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, scale, -5.0F, 2.0F + yOffset, 0.0F);
        field_78113_g = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, scale, 5.0F, 2.0F + yOffset, 0.0F);
        field_78123_h = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, -1.9F, 12.0F + yOffset, 0.0F);
        field_78124_i = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, scale, 1.9F, 12.0F + yOffset, 0.0F);
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float scale, float px, float py, float pz) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78790_a(x, y, z, w, h, d, scale);
        r.func_78793_a(px, py, pz);
        return r;
    }

    public void func_78088_a(Entity e, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, age, yaw, pitch, scale, e);
        for (ModelRenderer r : new ModelRenderer[]{field_78116_c, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i, field_78114_d}) r.func_78785_a(scale);
    }

    /**
     * Only the head and headwear turn here, from yaw and pitch in degrees; Minecraft's version
     * also swings the arms and legs from limb swing and age, which this stub leaves at zero
     * rotation.
     */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity e) {
        field_78116_c.field_78796_g = yaw / (180.0F / (float) Math.PI);
        field_78116_c.field_78795_f = pitch / (180.0F / (float) Math.PI);
        field_78114_d.field_78796_g = field_78116_c.field_78796_g;
        field_78114_d.field_78795_f = field_78116_c.field_78795_f;
    }
}
