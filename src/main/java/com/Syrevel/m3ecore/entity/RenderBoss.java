/*
 * Renders a boss entity with a biped model on a 64×64 texture layout. The texture is one of three
 * fixed textures, chosen by the type id given when the renderer is made, so every entity drawn by
 * one instance shares it. Before the model is drawn, alpha blending is switched on so that partly
 * transparent texels show as translucent.
 */
package com.Syrevel.m3ecore.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import project.studio.manametalmod.pagan.ModelBiped_CombatHumans;

@SideOnly(Side.CLIENT)
public class RenderBoss extends RenderBiped {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[3];
    private final int entityTypeId;

    // 初始化纹理资源
    static {
        TEXTURES[0] = new ResourceLocation("m3ecore", "textures/entity/ohxihh.png");
        TEXTURES[1] = new ResourceLocation("m3ecore", "textures/entity/ximen114.png");
        TEXTURES[2] = new ResourceLocation("m3ecore", "textures/entity/Ephemeral_12.png");
    }

    public RenderBoss(int typeId) {
        super(new ModelBiped_CombatHumans(0.0F, 0.0F, 64, 64, false), 0.5F);
        // Out-of-range ids are clamped rather than rejected: -1 becomes 0 and 7 becomes 2.
        this.entityTypeId = validateId(typeId);
        // Scales the value the superclass set by 0.85, e.g. 0.5 becomes 0.425.
        this.field_76989_e *= 0.85F; // 阴影大小
    }

    // 输入校验，避免数组越界
    private int validateId(int id) {
        return Math.max(0, Math.min(id, TEXTURES.length - 1));
    }

    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
        // 基础透明度配置（半透明效果）
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        super.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // The entity argument is ignored, because the texture was fixed in the constructor.
        return TEXTURES[entityTypeId];
    }
}
