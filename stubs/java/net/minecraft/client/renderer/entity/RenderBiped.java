// Stand-in for Minecraft 1.7.10's RenderBiped, written from this project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderBiped extends RenderLiving {
    protected ModelBiped field_77071_a;
    protected float field_77070_b;
    private static final ResourceLocation field_110859_k = new ResourceLocation("textures/entity/steve.png");

    public RenderBiped(ModelBiped model, float shadow) {
        this(model, shadow, 1.0F);
    }

    public RenderBiped(ModelBiped model, float shadow, float scale) {
        super(model, shadow);
        field_77071_a = model;
        field_77070_b = scale;
    }

    protected ResourceLocation func_110775_a(Entity e) {
        return field_110859_k;
    }
}
