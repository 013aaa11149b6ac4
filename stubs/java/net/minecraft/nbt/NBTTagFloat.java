// Stand-in for Minecraft 1.7.10's NBTTagFloat, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
    public float data;

    public NBTTagFloat(float v) {
        data = v;
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(data);
    }

    protected Number value() {
        return data;
    }

    public String toString() {
        return "" + data + "f";
    }
}
