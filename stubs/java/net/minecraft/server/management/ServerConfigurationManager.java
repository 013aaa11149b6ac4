// Stand-in for Minecraft 1.7.10's ServerConfigurationManager, written from this project's calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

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
}
