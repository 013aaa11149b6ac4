// Stand-in for Botania's ItemNBTHelper, written from this project's calls.
package vazkii.botania.common.core.helper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemNBTHelper {
    public static NBTTagCompound getNBT(ItemStack stack) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    public static int getInt(ItemStack stack, String tag, int defaultExpected) {
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b(tag) ? stack.func_77978_p().func_74762_e(tag) : defaultExpected;
    }

    public static void setInt(ItemStack stack, String tag, int value) {
        getNBT(stack).func_74768_a(tag, value);
    }

    public static boolean getBoolean(ItemStack stack, String tag, boolean defaultExpected) {
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b(tag) ? stack.func_77978_p().func_74767_n(tag) : defaultExpected;
    }

    public static void setBoolean(ItemStack stack, String tag, boolean value) {
        getNBT(stack).func_74757_a(tag, value);
    }
}
