// Stand-in for Wireless Crafting Terminal's PacketOpenGui, written from this project's calls.
package net.p455w0rd.wirelesscraftingterminal.core.sync.packets;

import net.minecraft.entity.player.EntityPlayer;
import net.p455w0rd.wirelesscraftingterminal.core.sync.WCTPacket;
import net.p455w0rd.wirelesscraftingterminal.core.sync.network.INetworkInfo;

public class PacketOpenGui extends WCTPacket {
    public final int whichGui;

    public PacketOpenGui(int whichGui) {
        this.whichGui = whichGui;
    }

    /**
     * Only records whichGui in the player's entity data, whereas the real packet opens that GUI.
     */
    public void serverPacketData(INetworkInfo manager, WCTPacket packet, EntityPlayer player) {
        player.getEntityData().func_74768_a("wct.openGui", whichGui);
    }
}
