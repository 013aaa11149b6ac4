// Stand-in for manametalmod's ItemFoodHuman (food named after a player), written from this project's calls.
package project.studio.manametalmod.items;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import project.studio.manametalmod.produce.ProduceCore;

public class ItemFoodHuman extends ItemFood {
    public static final int KINDS = 8;

    public ItemFoodHuman() {
        super(4, 0.5F, false);
        func_77627_a(true);
    }

    public static ItemStack getRandomFoodFromName(String name) {
        ItemStack stack = new ItemStack(ProduceCore.ItemFoodHuman, 1, new java.util.Random().nextInt(KINDS));
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("name", name);
        stack.func_77982_d(tag);
        return stack;
    }
}
