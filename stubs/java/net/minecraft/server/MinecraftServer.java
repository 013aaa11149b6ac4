// Stand-in for Minecraft 1.7.10's MinecraftServer (worlds through DimensionManager, players through the configuration manager), written from this project's calls.
package net.minecraft.server;

import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class MinecraftServer {
    private static MinecraftServer field_71309_l;
    private final ServerConfigurationManager field_71318_t = new ServerConfigurationManager(this);

    public MinecraftServer() {
        field_71309_l = this;
    }

    public static MinecraftServer func_71276_C() {
        return field_71309_l;
    }

    public WorldServer func_71218_a(int dim) {
        // No dimension is loaded on demand here; Forge's server initializes an unloaded dimension
        // before returning its world.
        return DimensionManager.getWorld(dim);
    }

    public ServerConfigurationManager func_71203_ab() {
        return field_71318_t;
    }

    public String[] func_71213_z() {
        List<EntityPlayerMP> l = field_71318_t.field_72404_b;
        String[] a = new String[l.size()];
        for (int i = 0; i < a.length; i++) a[i] = l.get(i).func_70005_c_();
        return a;
    }
}
