/*
 * Disables six buttons on FCBaseMEGui: magnetFilter, the two restock toggles and the three magnet
 * mode buttons. The injector runs at the head of actionPerformed and cancels it when the clicked
 * button is one of these, so their handlers never run. Other buttons go through unchanged.
 */
package com.Syrevel.m3ecore.mixins.ae2fc;

import com.glodblock.github.client.gui.GuiFCImgButton;
import com.glodblock.github.client.gui.base.FCBaseMEGui;

import net.minecraft.client.gui.GuiButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FCBaseMEGui.class)
public class MixinFCBaseMEGui {
    /**
     * These are shadowed references to the GUI's own button fields. remap = false keeps their
     * names exactly as written.
     */
    @Shadow(remap = false) protected GuiFCImgButton magnetFilter;

    @Shadow(remap = false) protected GuiFCImgButton restockEnableBtn;
    @Shadow(remap = false) protected GuiFCImgButton restockDisableBtn;

    @Shadow(remap = false) protected GuiFCImgButton magnetOff;
    @Shadow(remap = false) protected GuiFCImgButton magnetME;
    @Shadow(remap = false) protected GuiFCImgButton magnetInv;

    /**
     * 拦截面板按钮点击事件，完全屏蔽功能
     */
    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void onActionPerformed(GuiButton btn, CallbackInfo ci) {
        // The comparison is by reference, so only these exact button instances are blocked.
        if (btn == magnetFilter ||
            btn == restockDisableBtn || btn == restockEnableBtn ||
            btn == magnetOff || btn == magnetME || btn == magnetInv) {
            ci.cancel();
        }
    }
}
