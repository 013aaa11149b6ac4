// Stand-in for Wireless Crafting Terminal's WCTPacket, written from this project's calls.
package net.p455w0rd.wirelesscraftingterminal.core.sync;

import net.minecraft.entity.player.EntityPlayer;
import net.p455w0rd.wirelesscraftingterminal.core.sync.network.INetworkInfo;

public abstract class WCTPacket {
    public void serverPacketData(INetworkInfo manager, WCTPacket packet, EntityPlayer player) {
    }
}
