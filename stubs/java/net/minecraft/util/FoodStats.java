// Stand-in for Minecraft 1.7.10's FoodStats, written from this project's calls.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FoodStats {
    private int field_75127_a = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;

    public void func_75122_a(int food, float sat) {
        field_75127_a = Math.min(food + field_75127_a, 20);
        field_75125_b = Math.min(field_75125_b + food * sat * 2.0F, field_75127_a);
    }

    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    public int func_75116_a() {
        return field_75127_a;
    }

    public boolean func_75121_c() {
        return field_75127_a < 20;
    }

    public float func_75115_e() {
        return field_75125_b;
    }

    public void func_75113_a(float e) {
        field_75126_c = Math.min(field_75126_c + e, 40.0F);
    }

    public void func_75112_a(NBTTagCompound nbt) {
        if (nbt.func_150297_b("foodLevel", 99)) {
            field_75127_a = nbt.func_74762_e("foodLevel");
            field_75125_b = nbt.func_74760_g("foodSaturationLevel");
            field_75126_c = nbt.func_74760_g("foodExhaustionLevel");
        }
    }

    /**
     * The real FoodStats also writes and reads foodTickTimer, but this stub keeps no such timer.
     */
    public void func_75117_b(NBTTagCompound nbt) {
        nbt.func_74768_a("foodLevel", field_75127_a);
        nbt.func_74776_a("foodSaturationLevel", field_75125_b);
        nbt.func_74776_a("foodExhaustionLevel", field_75126_c);
    }
}
