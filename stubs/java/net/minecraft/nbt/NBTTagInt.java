// Stand-in for Minecraft 1.7.10's NBTTagInt, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    public int data;

    public NBTTagInt(int v) {
        data = v;
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "";
    }
}
