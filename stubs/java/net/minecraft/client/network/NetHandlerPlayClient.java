// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient, written from this project's calls.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
    public final Minecraft field_147299_f;

    public NetHandlerPlayClient(Minecraft mc) {
        field_147299_f = mc;
    }
}
