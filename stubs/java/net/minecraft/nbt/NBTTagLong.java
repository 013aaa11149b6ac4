// Stand-in for Minecraft 1.7.10's NBTTagLong, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    public long data;

    public NBTTagLong(long v) {
        data = v;
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTBase func_74737_b() {
        return new NBTTagLong(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "L";
    }
}
