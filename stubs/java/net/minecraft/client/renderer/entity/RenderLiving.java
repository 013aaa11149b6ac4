// Stand-in for Minecraft 1.7.10's RenderLiving, written from this project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLiving;

public abstract class RenderLiving extends RendererLivingEntity {
    public RenderLiving(ModelBase model, float shadow) {
        super(model, shadow);
    }

    public void func_76986_a(EntityLiving e, double x, double y, double z, float yaw, float partial) {
        super.func_76986_a(e, x, y, z, yaw, partial);
    }
}
