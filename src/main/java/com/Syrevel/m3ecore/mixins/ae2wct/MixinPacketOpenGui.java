/*
 * Blocks the wireless crafting terminal's open-GUI packet on the server while the player is in the
 * dungeon dimension. At the head of serverPacketData, if the player's world dimension id matches
 * M3Config.WorldInstanceDungeonID, the player gets the translated chat message info.m3t.wut. The
 * packet is then dropped without opening anything.
 */
package com.Syrevel.m3ecore.mixins.ae2wct;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.p455w0rd.wirelesscraftingterminal.core.sync.WCTPacket;
import net.p455w0rd.wirelesscraftingterminal.core.sync.network.INetworkInfo;
import net.p455w0rd.wirelesscraftingterminal.core.sync.packets.PacketOpenGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import project.studio.manametalmod.config.M3Config;

@Mixin(value = PacketOpenGui.class, remap = false)
public class MixinPacketOpenGui {
    @Inject(
            method = "serverPacketData",
            at = @At("HEAD"),
            cancellable = true
    )
    public void serverPacketDataMixin(INetworkInfo manager, WCTPacket packet, EntityPlayer player , CallbackInfo ci) {
        // This uses the same check and message key as the ultra terminal mixin, so both terminals
        // refuse with the same text in that dimension.
        if (player.field_70170_p.field_73011_w.field_76574_g == M3Config.WorldInstanceDungeonID) {
            player.func_145747_a(new ChatComponentTranslation("info.m3t.wut"));
            ci.cancel();
        }
    }
}
