// Stand-in for Minecraft 1.7.10's EntityPlayerMP, written from this project's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;
    public int field_71139_cq;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager) {
        super(world, profile);
        field_71133_b = server;
        field_71135_a = new NetHandlerPlayServer(server, this);
    }

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
        field_71133_b = MinecraftServer.func_71276_C();
        field_71135_a = new NetHandlerPlayServer(field_71133_b, this);
    }

    /**
     * Empty here; the game sends these contents to the client.
     */
    public void func_71110_a(Container c, List list) {
    }

    public void func_71111_a(Container c, int slot, ItemStack stack) {
    }

    /**
     * Writes straight into the local client player's open container; the game sends a window
     * property packet instead.
     */
    public void func_71112_a(Container c, int id, int value) {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.field_71070_bA != null && client.field_71070_bA != client.field_71069_bz) client.field_71070_bA.func_75137_b(id, value);
    }

    public float getDefaultEyeHeight() {
        return 1.62F;
    }

    public void func_71117_bO() {
        field_71139_cq = field_71139_cq % 100 + 1;
    }
}
