// Stand-in for FML 1.7.10's SimpleNetworkWrapper, written from this project's calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    public final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler>> handlers = new HashMap<>();
    public final List<IMessage> sent = new ArrayList<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            var c = handler.getDeclaredConstructor();
            c.setAccessible(true);
            registerMessage(c.newInstance(), type, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        Class<? extends IMessage> old = types.get(discriminator);
        if (old != null && old != type) throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + old.getName());
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(type, handler);
    }

    private IMessage roundTrip(IMessage msg) {
        Integer d = discriminators.get(msg.getClass());
        if (d == null) throw new IllegalArgumentException("Undefined discriminator for message type " + msg.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(d);
        msg.toBytes(buf);
        try {
            var c = types.get((int) buf.readByte()).getDeclaredConstructor();
            c.setAccessible(true);
            IMessage copy = c.newInstance();
            copy.fromBytes(buf);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            buf.release();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(IMessage msg, Side side, MessageContext ctx, EntityPlayerMP replyTo) {
        sent.add(msg);
        IMessage copy = roundTrip(msg);
        IMessageHandler h = handlers.getOrDefault(side, Map.of()).get(copy.getClass());
        if (h == null) return;
        IMessage reply = h.onMessage(copy, ctx);
        // Replies to client-side messages are dropped because those sends pass no player; FML
        // sends them back to the server.
        if (reply != null && replyTo != null) sendTo(reply, replyTo);
    }

    public void sendToServer(IMessage msg) {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP sender = NetworkRegistry.serverPlayerFor(client);
        deliver(msg, Side.SERVER, new MessageContext(sender.field_71135_a, Side.SERVER), sender);
    }

    /**
     * The player argument is ignored and the message goes to this process's client handler; FML
     * sends it only to that player's connection.
     */
    public void sendTo(IMessage msg, EntityPlayerMP player) {
        deliver(msg, Side.CLIENT, new MessageContext(new NetHandlerPlayClient(Minecraft.func_71410_x()), Side.CLIENT), null);
    }

    public void sendToAll(IMessage msg) {
        deliver(msg, Side.CLIENT, new MessageContext(new NetHandlerPlayClient(Minecraft.func_71410_x()), Side.CLIENT), null);
    }

    /**
     * The point is ignored and every message reaches the local client, unlike FML, which sends
     * only to players in range in that dimension.
     */
    public void sendToAllAround(IMessage msg, NetworkRegistry.TargetPoint point) {
        sendToAll(msg);
    }
}
