/*
 * After a font renderer is constructed, rewrites the 16 format-code colours at the start of its
 * colour table with new RGB values. It then recomputes entries 16 to 31 as their darker shadow
 * counterparts. The table must hold at least 32 entries for these writes.
 */
package com.Syrevel.m3ecore.mixins.minecraft;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FontRenderer.class)
public abstract class MixinFontRenderer implements IResourceManagerReloadListener {

    @Shadow
    private int[] field_78285_g;

    /**
     * Injecting at TAIL means these writes come after the constructor body, so they are the values
     * that remain in the table.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(GameSettings gameSettingsIn, ResourceLocation location, TextureManager textureManagerIn, boolean unicode, CallbackInfo ci) {
        field_78285_g[0] = 0;//0, 0, 0
        field_78285_g[1] = 0x1E90FF;//30, 144, 255
        field_78285_g[2] = 0x00C853;//0, 200, 83
        field_78285_g[3] = 0x4DB6AC;//77, 182, 172
        field_78285_g[4] = 0xD32F2F;//211, 47, 47
        field_78285_g[5] = 0xE040FB;//224, 64, 251
        field_78285_g[6] = 0xFFA726;//0xffa726FF
        field_78285_g[7] = 0xBDBDBD;//189, 189, 189
        field_78285_g[8] = 0x546E7A;//84, 110, 122
        field_78285_g[9] = 0x03A9F4;//3, 169, 244
        field_78285_g[10] = 0x69F0AE;//105, 240, 174
        field_78285_g[11] = 0x18FFFF;//24, 255, 255
        field_78285_g[12] = 0xFF5E62;//0xff5e62FF
        field_78285_g[13] = 0xFF80AB;//0xff80abFF
        field_78285_g[14] = 0xFFEB3B;//0xffeb3bFF
        field_78285_g[15] = 0xFFFFFF;//255, 255, 255

        // Each shadow channel is the main channel divided by four, using integer division; for
        // example 0x1E90FF (30, 144, 255) becomes (7, 36, 63), which is 0x07243F.
        for (int i = 0; i < 16; ++i) {
            final Color color = new Color(field_78285_g[i]);
            final Color shadowColor = new Color(color.getRed() / 4, color.getGreen() / 4, color.getBlue() / 4);
            // getRGB adds a full alpha byte, which is masked off as the first 16 entries lack it
            // and the renderer shifts red down without a mask.
            field_78285_g[i + 16] = shadowColor.getRGB() & 0xFFFFFF;
        }
    }

}
