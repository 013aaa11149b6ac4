// Stand-in for FML 1.7.10's NetworkRegistry, written from this project's calls.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.FakePlayer;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new RuntimeException("That channel is already registered");
        SimpleNetworkWrapper w = new SimpleNetworkWrapper(name);
        channels.put(name, w);
        return w;
    }

    private Object key(Object mod) {
        ModContainer mc = Loader.instance().containerFor(mod);
        return mc == null ? mod : mc.getModId();
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(key(mod), handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(key(mod));
    }

    public Container getRemoteGuiContainer(Object mod, EntityPlayerMP player, int id, World world, int x, int y, int z) {
        IGuiHandler h = getGuiHandler(mod);
        return h == null ? null : (Container) h.getServerGuiElement(id, player, world, x, y, z);
    }

    public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler h = getGuiHandler(mod);
        return h == null ? null : h.getClientGuiElement(id, player, world, x, y, z);
    }

    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        if (world == null || !world.field_72995_K) {
            // Nothing is sent to the client on this path, so no client screen opens, unlike FML,
            // which sends the open-GUI packet to that player.
            if (!(player instanceof EntityPlayerMP mp)) return;
            Container c = getRemoteGuiContainer(mod, mp, id, world, x, y, z);
            if (c == null) return;
            if (!(player instanceof FakePlayer)) {
                mp.func_71117_bO();
                c.field_75152_c = mp.field_71139_cq;
            }
            player.field_71070_bA = c;
            if (!(player instanceof FakePlayer)) c.func_75132_a(mp);
        } else {
            Object gui = getLocalGuiContainer(mod, player, id, world, x, y, z);
            Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
            if (gui instanceof GuiContainer g) player.field_71070_bA = g.field_147002_h;
        }
    }

    public static EntityPlayerMP serverPlayerFor(EntityPlayer client) {
        if (client instanceof EntityPlayerMP mp) return mp;
        String name = client.func_70005_c_();
        MinecraftServer s = MinecraftServer.func_71276_C();
        EntityPlayerMP p = s == null ? null : s.func_71203_ab().func_152612_a(name);
        if (p != null) return p;
        for (World w : DimensionManager.getWorlds()) {
            for (EntityPlayer e : w.field_73010_i) if (e instanceof EntityPlayerMP mp && name.equals(mp.func_70005_c_())) return mp;
        }
        throw new IllegalStateException("No server player named " + name);
    }

    public static class TargetPoint {
        public final double x, y, z, range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
            this.dimension = dimension;
        }
    }
}
