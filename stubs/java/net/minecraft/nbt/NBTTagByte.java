// Stand-in for Minecraft 1.7.10's NBTTagByte, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase.NBTPrimitive {
    public byte data;

    public NBTTagByte(byte v) {
        data = v;
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByte(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "b";
    }
}
