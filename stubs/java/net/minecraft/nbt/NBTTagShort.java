// Stand-in for Minecraft 1.7.10's NBTTagShort, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase.NBTPrimitive {
    public short data;

    public NBTTagShort(short v) {
        data = v;
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "s";
    }
}
