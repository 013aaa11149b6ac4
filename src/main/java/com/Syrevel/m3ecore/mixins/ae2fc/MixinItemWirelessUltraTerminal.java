/*
 * Stops a player from switching the wireless ultra terminal to another GUI type while in the
 * dungeon dimension. The static injector runs before the Platform.isClient calls inside
 * switchTerminal. If the player's world provider dimension id (field_76574_g) equals
 * M3Config.WorldInstanceDungeonID, it sends the translated message info.m3t.wut and cancels the
 * rest of the method.
 */
package com.Syrevel.m3ecore.mixins.ae2fc;

import com.glodblock.github.common.item.ItemWirelessUltraTerminal;
import com.glodblock.github.inventory.gui.GuiType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.config.M3Config;

@Mixin(value = ItemWirelessUltraTerminal.class, remap = false)
public abstract class MixinItemWirelessUltraTerminal {
    @Inject(
            method = "switchTerminal",
            at = @At(value = "INVOKE", target = "Lappeng/util/Platform;isClient()Z"),
            cancellable = true
    )
    private static void switchTerminalMixin(EntityPlayer player, GuiType guiType, CallbackInfo ci) {
        // Because the test reads the config value on every call, the dungeon id is taken from
        // M3Config as it stands at the moment of the switch.
        if (player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldInstanceDungeonID) {
            player.func_145747_a(new ChatComponentTranslation("info.m3t.wut"));
            ci.cancel();
        }
    }
}
