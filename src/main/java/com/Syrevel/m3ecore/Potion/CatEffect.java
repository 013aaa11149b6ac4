/*
 * Adds a status effect at potion id 25 that, in the inventory, draws its own 18x18 texture instead
 * of an icon from the shared sheet. init builds a CatMasterPotion and stores it in the potion
 * table, and the potion's client-only render override draws the icon.
 */
package com.Syrevel.m3ecore.Potion;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class CatEffect {

    /**
     * This id is used both by the Potion constructor and by the table slot in init, so both refer
     * to the same entry.
     */
    public static final int CAT_MASTER_ID = 25;

    private static final ResourceLocation CUSTOM_ICON = new ResourceLocation("m3ecore:textures/gui/cat.png");

    public static void init() {
        Potion.field_76425_a[CAT_MASTER_ID] = new CatMasterPotion();
    }

    private static class CatMasterPotion extends Potion {
        public CatMasterPotion() {
            super(CAT_MASTER_ID, false, 0xFF88FF);
            this.func_76390_b("potion.cat_master");
            this.func_76399_b(-2, -2);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
            // 默认效果图标位置：6,7
            renderCustomIcon(x + 6, y + 7, mc);
        }

        @SideOnly(Side.CLIENT)
        private void renderCustomIcon(int x, int y, Minecraft mc) {
            // 绑定纹理
            mc.field_71446_o.func_110577_a(CUSTOM_ICON);

            // 绘制图标（18x18像素）
            Tessellator tess = Tessellator.field_78398_a;
            // Resets the tint to opaque white so that colour left by earlier drawing doesn't tint
            // the icon.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            tess.func_78382_b();
            // The vertices run bottom-left, bottom-right, top-right, top-left in screen space,
            // where y grows downward, and the UVs span the whole texture from 0 to 1.
            tess.func_78374_a(x, y + 18, 0.0D, 0.0D, 1.0D);
            tess.func_78374_a(x + 18, y + 18, 0.0D, 1.0D, 1.0D);
            tess.func_78374_a(x + 18, y, 0.0D, 1.0D, 0.0D);
            tess.func_78374_a(x, y, 0.0D, 0.0D, 0.0D);
            tess.func_78381_a();
        }
    }
}
