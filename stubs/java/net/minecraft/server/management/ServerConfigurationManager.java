// Stand-in for Minecraft 1.7.10's ServerConfigurationManager, written from this project's calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();
    private final MinecraftServer field_72400_f;

    public ServerConfigurationManager(MinecraftServer s) {
        field_72400_f = s;
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Forge's transfer: moves the player into the dimension's world, then lets the teleporter place him. */
    public void transferPlayerToDimension(EntityPlayerMP player, int dim, Teleporter teleporter) {
        player.func_71027_c(dim);
        teleporter.func_77185_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z);
    }
}
