// Stand-in for manametalmod's MessageFX (effect packet), written from this project's calls.
package project.studio.manametalmod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;

public class MessageFX implements IMessage, IMessageHandler<MessageFX, IMessage> {
    public int type, d1, d2, d3;
    public float x, y, z;

    public MessageFX() {
    }

    public MessageFX(int type, float x, float y, float z, int d1, int d2, int d3) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
    }

    public void fromBytes(ByteBuf buf) {
        type = buf.readInt();
        x = buf.readFloat();
        y = buf.readFloat();
        z = buf.readFloat();
        d1 = buf.readInt();
        d2 = buf.readInt();
        d3 = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(type).writeFloat(x).writeFloat(y).writeFloat(z).writeInt(d1).writeInt(d2).writeInt(d3);
    }

    // The client draws the effect; the stand-in has no renderer, so it only takes the packet.
    public IMessage onMessage(MessageFX message, MessageContext ctx) {
        return null;
    }
}
