// Stand-in for Minecraft 1.7.10's NBTTagIntArray, written from this project's calls.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    public int[] data;

    public NBTTagIntArray(int[] v) {
        data = v;
    }

    public byte func_74732_a() {
        return 11;
    }

    public NBTBase func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public String toString() {
        return Arrays.toString(data);
    }
}
