// Stand-in for Minecraft 1.7.10's NBTTagString, written from this project's calls.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    public String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String v) {
        data = v;
    }

    public byte func_74732_a() {
        return 8;
    }

    public NBTBase func_74737_b() {
        return new NBTTagString(data);
    }

    public String toString() {
        return "\"" + data + "\"";
    }
}
