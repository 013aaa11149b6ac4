// Stand-in for Minecraft 1.7.10's ICrafting, written from this project's calls.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface ICrafting {
    void func_71110_a(Container c, List list);

    void func_71111_a(Container c, int slot, ItemStack stack);

    void func_71112_a(Container c, int id, int value);
}
