// Stand-in for manametalmod's TileEntityFishPool (fish breeding pool), written from this project's calls.
package project.studio.manametalmod.produce.fishing;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import project.studio.manametalmod.tileentity.TileEntityInventoryBase;

public class TileEntityFishPool extends TileEntityInventoryBase {
    public final ItemStack[] items = new ItemStack[32];
    public int time;
    public int fishfood;

    public ItemStack[] inventory() {
        return items;
    }

    private int find(Item item) {
        for (int i = 0; i < items.length; i++) if (items[i] != null && items[i].func_77973_b() == item) return i;
        return -1;
    }

    private void put(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = stack;
                return;
            }
        }
    }

    public void addfishfood() {
        int i = find(FishingCore.fish_food);
        if (i >= 0 && fishfood <= 900) {
            func_70298_a(i, 1);
            fishfood += 100;
        }
    }

    public void life_fish() {
        int i = find(FishingCore.fish_egg);
        if (i >= 0) {
            func_70298_a(i, 1);
            put(new ItemStack(FishingCore.fish_M3_Life));
        }
    }

    public boolean can_fish() {
        return find(FishingCore.fish_M3_Life) >= 0;
    }

    public void doFish() {
        put(new ItemStack(FishingCore.fish_M3_Dead, 1, field_145850_b.field_73012_v.nextInt(116)));
    }

    public void func_145845_h() {
        if (field_145850_b.field_72995_K || ++time <= 400) return;
        time = 0;
        if (fishfood > 0) fishfood = Math.max(0, fishfood - 3);
        life_fish();
        addfishfood();
        if (fishfood > 0 && can_fish()) doFish();
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        time = nbt.func_74762_e("time");
        fishfood = nbt.func_74762_e("fishfood");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74768_a("time", time);
        nbt.func_74768_a("fishfood", fishfood);
    }
}
