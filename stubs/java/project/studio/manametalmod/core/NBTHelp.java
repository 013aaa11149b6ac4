// Stand-in for manametalmod's NBTHelp, written from this project's calls.
package project.studio.manametalmod.core;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NBTHelp {
    public static int getIntSafe(String key, NBTTagCompound nbt, int defaul) {
        return nbt.func_74764_b(key) ? nbt.func_74762_e(key) : defaul;
    }

    public static boolean getBooleanSafe(String key, NBTTagCompound nbt, boolean defaul) {
        return nbt.func_74764_b(key) ? nbt.func_74767_n(key) : defaul;
    }

    public static long getLongSafe(String key, NBTTagCompound nbt, long defaul) {
        return nbt.func_74764_b(key) ? nbt.func_74763_f(key) : defaul;
    }

    public static final ItemStack getItemStackSafe(NBTTagCompound nbt, ItemStack defaul) {
        if (nbt == null || nbt.func_82582_d()) return defaul;
        return ItemStack.func_77949_a(nbt);
    }
}
