// Stand-in for Minecraft 1.7.10's NBTTagDouble, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase.NBTPrimitive {
    public double data;

    public NBTTagDouble(double v) {
        data = v;
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTBase func_74737_b() {
        return new NBTTagDouble(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "d";
    }
}
