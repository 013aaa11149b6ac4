// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity, written from this project's calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/**
 * Here the packet only holds its values; the vanilla packet also reads, writes and processes
 * itself.
 */
public class S35PacketUpdateTileEntity extends Packet {
    private int field_148863_a;
    private int field_148861_b;
    private int field_148862_c;
    private int field_148860_e;
    private NBTTagCompound field_148859_d;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt) {
        field_148863_a = x;
        field_148861_b = y;
        field_148862_c = z;
        field_148860_e = action;
        field_148859_d = nbt;
    }

    public NBTTagCompound func_148857_g() {
        return field_148859_d;
    }
}
