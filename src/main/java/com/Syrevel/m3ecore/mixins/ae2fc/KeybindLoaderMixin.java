/*
 * Overwrites KeybindLoader's private handleRestockKey with an empty body, so calls to it do
 * nothing.
 */
package com.Syrevel.m3ecore.mixins.ae2fc;

import com.glodblock.github.loader.KeybindLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(KeybindLoader.class)
public class KeybindLoaderMixin {

    /**
     * @reason 预处理补货按键逻辑移除
     */
    @Overwrite(remap = false)
    private void handleRestockKey() {}
}
