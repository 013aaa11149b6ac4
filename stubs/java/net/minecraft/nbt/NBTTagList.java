// Stand-in for Minecraft 1.7.10's NBTTagList, written from this project's calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    public List<NBTBase> tagList = new ArrayList<>();
    public byte tagType;

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        l.tagType = tagType;
        for (NBTBase b : tagList) l.tagList.add(b.func_74737_b());
        return l;
    }

    public void func_74742_a(NBTBase b) {
        // A tag of another type is dropped silently here; Minecraft's list also prints a warning
        // to standard error.
        if (tagType == 0) tagType = b.func_74732_a();
        else if (tagType != b.func_74732_a()) return;
        tagList.add(b);
    }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < tagList.size() && tagList.get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public String toString() {
        return tagList.toString();
    }
}
