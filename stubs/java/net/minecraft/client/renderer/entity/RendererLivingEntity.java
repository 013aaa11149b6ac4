// Stand-in for Minecraft 1.7.10's RendererLivingEntity (binds the texture and poses the model, no GL), written from this project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;

    public RendererLivingEntity(ModelBase model, float shadow) {
        field_77045_g = model;
        field_76989_e = shadow;
    }

    public void func_76986_a(EntityLivingBase e, double x, double y, double z, float yaw, float partial) {
        func_77041_b(e, partial);
        func_110777_b(e);
        // Limb swing is fixed at zero and head angles skip partial-tick interpolation, unlike
        // Minecraft.
        field_77045_g.func_78088_a(e, 0.0F, 0.0F, e.field_70173_aa + partial, e.field_70759_as - e.field_70761_aq, e.field_70125_A, 0.0625F);
    }

    public void func_76986_a(Entity e, double x, double y, double z, float yaw, float partial) {
        func_76986_a((EntityLivingBase) e, x, y, z, yaw, partial);
    }

    protected void func_77041_b(EntityLivingBase e, float partial) {
    }
}
