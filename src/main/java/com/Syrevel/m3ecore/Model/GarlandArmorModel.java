/*
 * Client-only armor model that hides the vanilla head box and draws one crown box on top of the
 * head with its own 128×128 texture. Rendering converts the given angles from degrees to radians,
 * binds the texture and draws only the crown, while the rotation-angle method copies the head's
 * angles onto it.
 */
package com.Syrevel.m3ecore.Model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class GarlandArmorModel extends ModelBiped {

	private static final ResourceLocation MODEL_TEXTURE = new ResourceLocation(
		"m3ecore:textures/models/GarlandArmor.png");

	public ModelRenderer crownBase; // 基础皇冠结构
	public ModelRenderer layer1; // 第一层装饰（宝石）
	public ModelRenderer layer2; // 第二层装饰（藤蔓）
	public ModelRenderer layer3; // 第三层装饰（结晶）

	public GarlandArmorModel() {
		// The arguments give an inflation of 1.0, no Y offset and a 64×64 texture. The next lines
		// replace the size with 128.
		super(1.0F, 0.0F, 64, 64);

		// 纹理尺寸
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		// 隐藏原版头部
		this.field_78116_c.field_78807_k = true;

		// A band around the top of the head. Built after the size above, so it maps onto the
		// 128×128 texture.
		this.crownBase = new ModelRenderer(this, 0, 0);
		// The box spans x −4 to 4, y −9 to −7 and z −4 to 4.
		this.crownBase.func_78789_a(-4.0F, -9.0F, -4.0F, 8, 2, 8);
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw,
		float headPitch, float scale) {
		// 同步头部旋转
		this.crownBase.field_78795_f = headPitch * (float) Math.PI / 180.0F;
		this.crownBase.field_78796_g = headYaw * (float) Math.PI / 180.0F;

		// The texture is bound just before drawing, so the crown uses this texture instead of the
		// entity's.
		Minecraft.func_71410_x().field_71446_o
			.func_110577_a(MODEL_TEXTURE);
		this.crownBase.func_78785_a(scale);

	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch,
		float scale, Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		// Copies after super has worked out the head's angles for this frame, so the crown turns
		// with the head.
		this.crownBase.field_78795_f = this.field_78116_c.field_78795_f;
		this.crownBase.field_78796_g = this.field_78116_c.field_78796_g;
	}
}
